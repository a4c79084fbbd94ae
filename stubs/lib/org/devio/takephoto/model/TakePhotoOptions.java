// Stand-in for TakePhoto 4.x model.TakePhotoOptions with its Builder.
package org.devio.takephoto.model;

public class TakePhotoOptions {
    /**
     * Unread in this stub; the library has isWithOwnGallery().
     */
    private boolean withOwnGallery;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
