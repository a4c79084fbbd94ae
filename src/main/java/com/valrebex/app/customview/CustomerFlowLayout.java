package com.valrebex.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valrebex.app.adapter.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow layout of selectable tags built by the project's TagAdapter. Each tag sits in a TagView
 * that carries its checked state; tags wrap into rows. With a maximum of one the choice works like
 * a radio group: another tag moves the selection, the checked tag stays checked.
 */
public class CustomerFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    protected TagAdapter mTagAdapter;
    /**
     * -1 means no limit.
     */
    protected int mSelectedMax = -1;
    /**
     * Whether tapping a checked tag unchecks it.
     */
    protected boolean mCanUncheck = false;
    /**
     * Positions of the checked tags.
     */
    public Set<Integer> mSelectedView = new HashSet<Integer>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public CustomerFlowLayout(Context context) {
        super(context);
    }

    public CustomerFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * A selection already larger than the new maximum is cleared.
     */
    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count) {
            for (Integer index : mSelectedView) {
                setChildUnChecked(index, (TagView) getChildAt(index));
            }
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    /**
     * A copy of the checked positions.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<Integer>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        HashSet<Integer> preCheckedList = adapter.getPreCheckedList();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag follows its container's checked state, e.g. for a checked selector.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            if (preCheckedList.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, tagViewContainer);
                mSelectedView.add(i);
            }
            tagView.setClickable(false);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, CustomerFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            if (mCanUncheck) {
                setChildUnChecked(position, child);
                mSelectedView.remove(position);
            }
            return;
        }
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            // Single choice: the selection moves to the tapped tag.
            Integer preIndex = mSelectedView.iterator().next();
            setChildUnChecked(preIndex, (TagView) getChildAt(preIndex));
            mSelectedView.remove(preIndex);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        setChildChecked(position, child);
        mSelectedView.add(position);
    }

    /**
     * The adapter's data or preselection changed: rebuild the tags from it.
     */
    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
