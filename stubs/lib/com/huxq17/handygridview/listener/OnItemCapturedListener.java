// Stand-in for HandyGridView's listener.OnItemCapturedListener: told when a cell is picked up and dropped.
package com.huxq17.handygridview.listener;

import android.view.View;

public interface OnItemCapturedListener {
    void onItemCaptured(View v, int position);

    void onItemReleased(View v, int position);
}
