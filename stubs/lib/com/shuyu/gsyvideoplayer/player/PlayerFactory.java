// Stand-in for GSYVideoPlayer 6.x player.PlayerFactory: which kernel players are made with.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    /** getPlayManager: a new kernel of the chosen class (the system one by default), made through its no-arg constructor. */
    public static IPlayerManager getPlayManager() {
        if (sPlayManager == null) {
            sPlayManager = SystemPlayerManager.class;
        }
        try {
            return sPlayManager.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
