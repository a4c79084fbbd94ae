// Stand-in for GSYVideoPlayer 6.x exo2 module's ExoPlayerCacheManager: the ExoPlayer cache, chosen through CacheFactory.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager implements com.shuyu.gsyvideoplayer.cache.ICacheManager {
}
