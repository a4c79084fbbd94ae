// Stand-in for TakePhoto 4.x compress.CompressConfig (ProGuard name a) with its Builder (a_3).
package org.devio.takephoto.a;

public class a_2 {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableReserveRaw = true;

    /** Builder */
    public static class a_3 {
        private final a_2 config = new a_2();

        /** setMaxSize */
        public a_3 a(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** setMaxPixel */
        public a_3 b(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** enableReserveRaw */
        public a_3 c(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        /** create */
        public a_2 a() {
            return config;
        }
    }
}
