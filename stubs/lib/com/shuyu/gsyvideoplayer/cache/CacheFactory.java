// Stand-in for GSYVideoPlayer 6.x cache.CacheFactory: which cache manager players cache with.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> sCacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    /** getCacheManager: a new cache manager of the chosen class, or null when none was chosen. */
    public static ICacheManager getCacheManager() {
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
