// Stand-in for GSYVideoPlayer 6.x listener.LockClickListener (ProGuard name g).
package com.shuyu.gsyvideoplayer.c;

import android.view.View;

public interface g {
    void onClick(View view, boolean lock);
}
