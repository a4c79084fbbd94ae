// Stand-in for GSYVideoPlayer 6.x cache.ICacheManager: the kind of cache a player caches its video with.
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
