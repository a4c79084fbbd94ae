// Stand-in for TakePhoto 4.x model.TakePhotoOptions (ProGuard name k) with its Builder (a_2).
package org.devio.takephoto.b;

public class k {
    private boolean withOwnGallery;

    /** Builder */
    public static class a_2 {
        private final k options = new k();

        /** setWithOwnGallery */
        public a_2 a(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        /** create */
        public k a() {
            return options;
        }
    }
}
