/*
 * Wraps one inflated row view for a RecyclerView and gives chainable setters that fill its child
 * views. Each setter goes through getView, which finds a child by id on first use and keeps it in
 * a SparseArray, so later binds of the same recycled row skip the tree search. Setters return the
 * holder, so calls can be chained, e.g. holder.setText(a, t).setVisible(b, false).
 */
package com.common.lib_adapter.supportadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for CommonAdapter rows. Child views are looked up once by id and cached.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child views by id for this row only; filled lazily by getView and never cleared, since the
     * row's view tree stays the same while the holder is reused.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    /**
     * Inflates with attachToRoot false: the parent only supplies layout params, because
     * RecyclerView adds the row view to its parent itself and the view must not already be
     * attached.
     */
    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // A cached view is returned at once; otherwise the row is searched once and the result
        // stored for the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the type comes from the caller's variable, so an id whose view is not a
        // T throws ClassCastException at the caller, e.g. setText on an ImageView id.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE, not INVISIBLE: a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setBackground(int viewId, Drawable drawable) {
        View view = getView(viewId);
        view.setBackground(drawable);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, such as a CheckBox or Switch, or this cast fails.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }
}
