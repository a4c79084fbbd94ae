package com.common.lib_adapter.supportadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click and long-click callbacks of CommonAdapter.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
