/*
 * Holds one cached video download: its id, name, source url, local path, download id and cover
 * image, plus a state text and a select flag. The empty constructor leaves every field at its
 * default. The full constructor starts the entry in the state "开始".
 */
package com.valrebex.app.mode;

/**
 * A video download kept in the local cache list (stored with Gson, not from the server).
 */
public class CacheInfo {
    private int id;
    private String name;
    private String url;
    private String path;
    /**
     * downLoadId is a String and is kept apart from the int id.
     */
    private String downLoadId;
    private String imgUrl;
    /**
     * type holds the download state as text rather than a category; the full constructor sets it
     * to "开始", while the empty one leaves it null.
     */
    private String type;
    /**
     * select starts false in both constructors and changes only through setSelect.
     */
    private boolean select;

    public CacheInfo() {
    }

    /** A new entry starts downloading at once, so its state is "开始". */
    public CacheInfo(int id, String name, String url, String path, String downLoadId, String imgUrl) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.path = path;
        this.downLoadId = downLoadId;
        this.imgUrl = imgUrl;
        this.type = "开始";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public void setDownLoadId(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
