/*
 * Plain mutable holder of one video's path, title, size, duration, thumbnail path and selection
 * flag, with a getter and setter per field. It implements Serializable and all its fields are
 * strings, longs or a boolean, so a new field must be of a serializable type as well.
 */
package com.valrebex.app.mode;

import java.io.Serializable;

/**
 * A local video file (cache list, upload); a list of them travels as an intent extra.
 */
public class VideoInfo implements Serializable {
    private String path;
    private String title;
    private long size;
    private long duration;
    private String imagePath;
    private long random;
    private String videoCode;
    /**
     * Selection state kept beside the data; it is not transient, so a serialized copy carries the
     * checked state with it.
     */
    private boolean select;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getRandom() {
        return random;
    }

    public void setRandom(long random) {
        this.random = random;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
