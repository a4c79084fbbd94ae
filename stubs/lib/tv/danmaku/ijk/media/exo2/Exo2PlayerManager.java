// Stand-in for GSYVideoPlayer 6.x exo2 module's Exo2PlayerManager: the ExoPlayer kernel, chosen through PlayerFactory.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager implements com.shuyu.gsyvideoplayer.player.IPlayerManager {
}
