package com.valrebex.app.customview;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

/**
 * The system MediaPlayer kernel the upload screen plays its local previews with; PlayerFactory
 * makes it by reflection through the no-arg constructor.
 */
public class CustomSystemPlayerManager extends SystemPlayerManager {

    public CustomSystemPlayerManager() {
        super();
    }
}
