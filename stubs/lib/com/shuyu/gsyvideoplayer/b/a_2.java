// Stand-in for GSYVideoPlayer 6.x cache.CacheFactory (ProGuard name a): which cache manager players cache with.
package com.shuyu.gsyvideoplayer.b;

public class a_2 {
    private static Class<? extends b> sCacheManager;

    /** setCacheManager */
    public static void a(Class<? extends b> cacheManager) {
        sCacheManager = cacheManager;
    }

    /** getCacheManager: a new cache manager of the chosen class, or null when none was chosen. */
    public static b getCacheManager() {
        if (sCacheManager == null) {
            return null;
        }
        try {
            return sCacheManager.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
