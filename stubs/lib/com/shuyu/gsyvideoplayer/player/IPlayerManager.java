// Stand-in for GSYVideoPlayer 6.x player.IPlayerManager: a playback kernel; the plain player needs none of its calls.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
