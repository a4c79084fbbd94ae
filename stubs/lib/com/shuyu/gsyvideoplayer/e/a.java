// Stand-in for GSYVideoPlayer 6.x player.IPlayerManager (ProGuard name a): a playback kernel; the plain player needs none of its calls.
package com.shuyu.gsyvideoplayer.e;

public interface a {
}
