// Stand-in for TakePhoto 4.x model.TImage (ProGuard name h): one picked picture's paths.
package org.devio.takephoto.b;

public class h {
    private final String originalPath;
    private String compressPath;

    public h(String originalPath) {
        this.originalPath = originalPath;
    }

    /** getCompressPath */
    public String b() {
        return compressPath;
    }

    void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    String getOriginalPath() {
        return originalPath;
    }
}
