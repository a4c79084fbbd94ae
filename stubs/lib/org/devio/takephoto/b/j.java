// Stand-in for TakePhoto 4.x model.TResult (ProGuard name j): the pictures a pick handed back.
package org.devio.takephoto.b;

import java.util.ArrayList;

public class j {
    private final ArrayList<h> images;

    private j(ArrayList<h> images) {
        this.images = images;
    }

    /** of(images, compressed): the compressed path of each image is set when compression is on. */
    public static j of(ArrayList<h> images, boolean compress) {
        for (h image : images) {
            // The stand-in's pictures need no shrinking, so the compressed file is the original.
            image.setCompressPath(compress ? image.getOriginalPath() : null);
        }
        return new j(images);
    }

    /** getImages */
    public ArrayList<h> a() {
        return images;
    }
}
