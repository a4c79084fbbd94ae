/*
 * A generic RecyclerView adapter that inflates one layout for every row and passes each row's item
 * to subclass hooks. onCreateViewHolder builds the holders and keeps the first parent as mRv,
 * which the click listeners set in onBindViewHolder send along with the item and index. The set,
 * add and remove methods change the backing list mDatas in place and then notify the view. A
 * separate set of checked indexes lets callers mark rows, read them back with checkedDatas and
 * delete them with delectDatas.
 */
package com.common.lib_adapter.supportadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Subclasses must implement the two-argument convert; the three-argument overload is an optional
 * hook that runs right after it for each bind.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * Stored by reference from the constructor, so in-place changes made by setDatas, addDatas and
     * the rest are also seen by the caller's list; it may be null, which getItemCount treats as
     * zero rows.
     */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;
    /**
     * Holds adapter indexes, not items. setDatas, clearDatas and delectDatas clear it; adds and
     * single removes do not shift the stored indexes.
     */
    public HashSet<Integer> positionSet = new HashSet();
    /**
     * Stays null until the first holder is created, and only that first parent is kept.
     */
    protected ViewGroup mRv;

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public CommonAdapter setOnItemClickListener(
            OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.mOnItemClickListener = mOnItemClickListener;
        // Returns the adapter so the call can be chained.
        return this;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置一些特殊需求
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;

        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, mLayoutId);
        if (this.mRv == null)
            this.mRv = parent;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Listeners are attached before convert runs, so a subclass's convert can replace them on
        // itemView.
        setListener(position, holder);
        convert(holder, mDatas.get(position));
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final int position, final ViewHolder viewHolder) {
        // isEnabled returns true here, so every row gets listeners unless a subclass overrides it
        // per view type.
        if (isEnabled(getItemViewType(position))) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Uses the position captured at bind time, while the long-click handler
                        // below reads the holder's current adapter position.
                        mOnItemClickListener.onItemClick(mRv, v, mDatas.get(position), position);
                    }
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        int position = getPosition(viewHolder);
                        // A row being removed or not laid out again yet has no position.
                        if (position == RecyclerView.NO_POSITION) return false;
                        // The listener's return value decides whether the long click is consumed.
                        return mOnItemClickListener.onItemLongClick(mRv, v, mDatas.get(position), position);
                    }
                    return false;
                }
            });
        }
    }

    public abstract void convert(ViewHolder holder, T t);

    public void convert(ViewHolder holder, T t, int position) {
    }

    /**
     * 替换全部数据
     *
     * @param list
     */
    public void setDatas(List<T> list) {
        if (mDatas != null) {
            if (list != null) {
                // Copying first keeps setDatas(getDatas()) working: with three items, clearing
                // mDatas would otherwise empty the source too and leave zero rows instead of
                // three.
                ArrayList tempList = new ArrayList();
                tempList.addAll(list);
                mDatas.clear();
                mDatas.addAll(tempList);
            } else {
                mDatas.clear();
            }

        } else {
            // With no current list, the passed list is adopted by reference, and may be null.
            this.mDatas = list;
        }
        clearPostionSet();
        notifyDataSetChanged();
    }

    public void clearDatas() {
        if (mDatas != null)
            mDatas.clear();
        clearPostionSet();
        notifyDataSetChanged();
    }

    public void remove(int positon) {
        // Out-of-range indexes are ignored: with three items, 3 and -1 both do nothing.
        if (mDatas != null && mDatas.size() > positon && positon > -1) {
            mDatas.remove(positon);
            notifyDataSetChanged();
        }

    }

    public void removeData(int positon) {
        if (mDatas != null && mDatas.size() > positon && positon > -1) {
            mDatas.remove(positon);
            /**
             * 添加删除动画
             */
            notifyItemRemoved(positon);
            // The full refresh rebinds visible rows, so the positions captured by click listeners
            // match the shortened list.
            notifyDataSetChanged();
        }

    }

    public void addDatas(List<T> tList) {
        if (tList != null) {
            // The adapter adds a copy of the caller's list rather than the list itself, and when
            // mDatas is null that copy becomes the backing list.
            ArrayList tempList = new ArrayList();
            tempList.addAll(tList);
            if (mDatas != null) {
                mDatas.addAll(tempList);
            } else {
                mDatas = tempList;
            }
            notifyDataSetChanged();
        }

    }

    public void addData(T t) {
        if (t != null) {
            // With a null backing list the item is not stored, though the view is still notified.
            if (mDatas != null) {
                mDatas.add(t);
            }
            notifyDataSetChanged();

        }
    }

    public void addFirstDatas(List<T> tList) {
        if (tList != null) {
            ArrayList tempList = new ArrayList();
            tempList.addAll(tList);
            if (mDatas != null) {
                // Inserts before existing rows while keeping the given order: [c] plus [a, b]
                // gives [a, b, c].
                mDatas.addAll(0, tempList);
            } else {
                mDatas = tempList;
            }
            notifyDataSetChanged();
        }

    }

    public List<T> getDatas() {
        // Returns the live backing list, not a copy.
        return mDatas;
    }

    public T getItem(int positon) {
        // Returns null for any index outside the list.
        if (positon > -1 && mDatas != null && mDatas.size() > positon)
            return mDatas.get(positon);
        else return null;
    }

    public void clearPostionSet() {
        if (positionSet != null)
            positionSet.clear();
    }

    public void savePosition(int position) {
        if (positionSet != null && !isHave(position)) {
            positionSet.add(position);
        }
    }

    public void removePostion(int position) {
        if (positionSet != null && isHave(position)) {
            positionSet.remove(position);
        }
    }

    public boolean isHave(int position) {
        return positionSet.contains(position);
    }

    /**
     * 获取选中的数据
     */
    public List<T> checkedDatas() {
        List<T> checkT = new ArrayList<>();
        if (positionSet != null && positionSet.size() > 0) {
            // HashSet order is not index order, and an index past the end adds null: {5} on a
            // three-item list yields [null].
            for (Integer temp : positionSet) {
                checkT.add(getItem(temp));
            }
        }
        return checkT;

    }

    /**
     * 删除选中的数据
     */
    public void delectDatas() {
        List<Integer> positions = new ArrayList<>(positionSet);
        // 从后往前删除，避免前面的删除使后面的位置偏移
        Collections.sort(positions, Collections.reverseOrder());
        // With {1, 3} checked in [a, b, c, d], removing 3 then 1 leaves [a, c]; ascending order
        // would leave [a, c, d] and skip 3 as out of range.
        for (Integer temp : positions) {
            removeData(temp);
        }
        // The deleted indexes would now point at other items.
        clearPostionSet();
    }
}
