// Stand-in for GSYVideoPlayer 6.x player.SystemPlayerManager: the system MediaPlayer kernel, also the default.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
