// Stand-in for HandyGridView's listener.OnItemCapturedListener (obfuscated a.b): told when a cell is picked up and dropped.
package com.huxq17.handygridview.a;

import android.view.View;

public interface b {
    void onItemCaptured(View v, int position);

    void onItemReleased(View v, int position);
}
