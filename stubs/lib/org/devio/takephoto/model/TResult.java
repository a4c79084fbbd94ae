// Stand-in for TakePhoto 4.x model.TResult: the pictures a pick handed back.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    /** of(images, compressed): the compressed path of each image is set when compression is on. */
    public static TResult of(ArrayList<TImage> images, boolean compress) {
        for (TImage image : images) {
            // The stand-in's pictures need no shrinking, so the compressed file is the original.
            image.setCompressPath(compress ? image.getOriginalPath() : null);
        }
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
