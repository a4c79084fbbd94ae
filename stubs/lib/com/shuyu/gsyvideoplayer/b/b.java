// Stand-in for GSYVideoPlayer 6.x cache.ICacheManager (ProGuard name b): the kind of cache a player caches its video with.
package com.shuyu.gsyvideoplayer.b;

public interface b {
}
