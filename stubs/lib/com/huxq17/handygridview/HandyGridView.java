// Stand-in for HandyGridView (com.huxq17.handygridview): a GridView whose cells are dragged to new places in TOUCH mode.
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

public class HandyGridView extends GridView {

    /** Stands for HandyGridView.MODE. */
    public enum MODE {
        /**
         * Only TOUCH and NONE exist in this stub; the library also has LONG_PRESS, where a cell is
         * picked up by a long press.
         */
        TOUCH, NONE
    }

    private MODE mMode = MODE.NONE;
    private boolean mAutoOptimize = true;
    private com.huxq17.handygridview.listener.OnItemCapturedListener mOnItemCapturedListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private int mDownPosition = AdapterView.INVALID_POSITION;
    private int mDragPosition = AdapterView.INVALID_POSITION;
    private View mCapturedView;

    public HandyGridView(Context context) {
        this(context, null);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public HandyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(MODE mode) {
        mMode = mode;
        if (mode != MODE.TOUCH) {
            release();
        }
    }

    /**
     * The flag is stored but nothing here reads it, so it has no effect in this stub, unlike in
     * the library.
     */
    public void setAutoOptimize(boolean autoOptimize) {
        mAutoOptimize = autoOptimize;
    }

    public void setOnItemCapturedListener(com.huxq17.handygridview.listener.OnItemCapturedListener listener) {
        mOnItemCapturedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode != MODE.TOUCH) {
            return super.onTouchEvent(ev);
        }
        int x = (int) ev.getX(), y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownPosition = pointToPosition(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCapturedView == null && mDownPosition != AdapterView.INVALID_POSITION
                        && !isFixed(mDownPosition)
                        && Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    capture(ev);
                }
                // While a cell is held, no floating copy follows the finger and the grid does not
                // scroll at its edges, unlike the library; only the adapter's data is reordered
                // and redrawn.
                if (mCapturedView != null) {
                    int to = pointToPosition(x, y);
                    if (to != AdapterView.INVALID_POSITION && to != mDragPosition && !isFixed(to)) {
                        ((com.huxq17.handygridview.scrollrunner.OnItemMovedListener) getAdapter()).onItemMoved(mDragPosition, to);
                        mDragPosition = to;
                        if (getAdapter() instanceof BaseAdapter) {
                            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                        }
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCapturedView != null) {
                    release();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void capture(MotionEvent ev) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof com.huxq17.handygridview.scrollrunner.OnItemMovedListener)) {
            return;
        }
        mCapturedView = getChildAt(mDownPosition - getFirstVisiblePosition());
        if (mCapturedView == null) {
            return;
        }
        mDragPosition = mDownPosition;
        // The grid's own press and scroll handling stops once a cell is being dragged.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (mOnItemCapturedListener != null) {
            mOnItemCapturedListener.onItemCaptured(mCapturedView, mDragPosition);
        }
    }

    private void release() {
        if (mCapturedView != null && mOnItemCapturedListener != null) {
            mOnItemCapturedListener.onItemReleased(mCapturedView, mDragPosition);
        }
        mCapturedView = null;
        mDownPosition = AdapterView.INVALID_POSITION;
        mDragPosition = AdapterView.INVALID_POSITION;
    }

    private boolean isFixed(int position) {
        ListAdapter adapter = getAdapter();
        return adapter instanceof com.huxq17.handygridview.scrollrunner.OnItemMovedListener
                && ((com.huxq17.handygridview.scrollrunner.OnItemMovedListener) adapter).isFixed(position);
    }
}
