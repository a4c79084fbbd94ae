// Stand-in for TakePhoto 4.x model.TImage: one picked picture's paths.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Package-private here but public in the library.
     */
    String getOriginalPath() {
        return originalPath;
    }
}
