// Stand-in for zhy's TagAdapter (obfuscated name b): the tag data and tag views of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class b<T> {

    /** Stands for TagAdapter.OnDataChangedListener. */
    interface a {
        void onChanged();
    }

    private List<T> mTagDatas;
    private a mOnDataChangedListener;

    public b(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(a listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
