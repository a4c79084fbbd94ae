// Stand-in for GSYVideoPlayer 6.x video.GSYSampleADVideoPlayer: a list player whose urls carry an ad/normal type.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GSYSampleADVideoPlayer extends ListGSYVideoPlayer {

    public GSYSampleADVideoPlayer(Context context) {
        super(context);
    }

    public GSYSampleADVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYSampleADVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public boolean setAdUp(ArrayList<GSYADVideoModel> url, boolean cacheWithPlay, int position) {
        return setUp((List) url, cacheWithPlay, position);
    }

    @SuppressWarnings("unchecked")
    public boolean setAdUp(ArrayList<GSYADVideoModel> url, boolean cacheWithPlay, int position, File cachePath) {
        return setUp((List) url, cacheWithPlay, position, cachePath);
    }

    public static class GSYADVideoModel extends com.shuyu.gsyvideoplayer.model.GSYVideoModel {
        /**
         * Only the normal type exists here, and nothing reads the type; the library also defines
         * an ad type and plays ad entries differently.
         */
        public static int TYPE_NORMAL = 0;
        private final int mType;

        public GSYADVideoModel(String url, String title, int type) {
            super(url, title);
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
