// Stand-in for GSYVideoPlayer 6.x player.PlayerFactory (ProGuard name c): which kernel players are made with.
package com.shuyu.gsyvideoplayer.e;

public class c {
    private static Class<? extends a> sPlayManager;

    /** setPlayManager */
    public static void a(Class<? extends a> playManager) {
        sPlayManager = playManager;
    }

    /** getPlayManager: a new kernel of the chosen class (the system one by default), made through its no-arg constructor. */
    public static a getPlayManager() {
        if (sPlayManager == null) {
            sPlayManager = d.class;
        }
        try {
            return sPlayManager.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
