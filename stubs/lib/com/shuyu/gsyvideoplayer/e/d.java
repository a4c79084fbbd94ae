// Stand-in for GSYVideoPlayer 6.x player.SystemPlayerManager (ProGuard name d): the system MediaPlayer kernel, also the default.
package com.shuyu.gsyvideoplayer.e;

public class d implements a {
}
