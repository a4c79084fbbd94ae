/*
 * Abstract data source for a FlowLayout tag view. Subclasses build each tag's view, and
 * notifyDataChanged tells the registered listener to redraw. Preselected positions are kept in a
 * deprecated set, and the selection hooks do nothing by default.
 */
package com.valrebex.app.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T>
{
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    @Deprecated
    private HashSet<Integer> mCheckedPosList = new HashSet<Integer>();

    public TagAdapter(List<T> datas)
    {
        mTagDatas = datas;
    }

    @Deprecated
    public TagAdapter(T[] datas)
    {
        // The array is copied into a new list, so later writes to the array are not seen.
        mTagDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    public interface OnDataChangedListener
    {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener)
    {
        mOnDataChangedListener = listener;
    }

    @Deprecated
    public void setSelectedList(int... poses)
    {
        Set<Integer> set = new HashSet<>();
        for (int pose : poses)
        {
            set.add(pose);
        }
        setSelectedList(set);
    }

    @Deprecated
    public void setSelectedList(Set<Integer> set)
    {
        // Replaces rather than merges; a null set clears every preselection, and the listener is
        // notified either way.
        mCheckedPosList.clear();
        if (set != null)
        {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    @Deprecated
    public HashSet<Integer> getPreCheckedList()
    {
        // Returns the live set, so callers' changes alter the stored selection without a notify.
        return mCheckedPosList;
    }

    public int getCount()
    {
        // A null list counts as zero tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged()
    {
        if (mOnDataChangedListener != null)
        {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position)
    {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The default returns false; subclasses may override it.
     */
    public boolean setSelected(int position, T t)
    {
        return false;
    }

    public void unSelected(int position, View view)
    {

    }

    public void onSelected(int position, View view) {

    }
}
