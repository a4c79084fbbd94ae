/*
 * Vertical LinearLayout that keeps RadioButtons anywhere in its subtree mutually exclusive, like a
 * RadioGroup that allows nesting. A private hierarchy listener, installed in init, hooks each
 * RadioButton added as a direct child and walks any added ViewGroup recursively. It attaches one
 * shared check listener, gives id-less buttons an id, records each button's text against its id,
 * and resolves two pre-checked buttons by unchecking the older one. checkId holds the current
 * selection, which the check listener and changCheckedStatusForView keep up to date. A hierarchy
 * listener set by a caller is wrapped and still notified.
 */
package com.valrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.HashMap;
import java.util.Map;

public class RadioLayout extends LinearLayout {
    private static final String TAG = "RadioLayout";
    /**
     * 保存RadioButton的文本和Id索引
     */
    private Map<String, Integer> radioButtons;
    /**
     * -1 (View.NO_ID) means nothing is checked yet.
     */
    private int checkId = -1;
    /**
     * One instance shared by every hooked button.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private MHierarchyChangeListener mHierarchyChangeListener;
    /**
     * Scratch field reused during the recursive walk, holding the last button visited.
     */
    RadioButton radioBtn;

    public RadioLayout(Context context) {
        super(context);
        init();
    }

    public RadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        radioButtons = new HashMap<>();
        onCheckedChangeListener = new RadioCheckChangeListener();
        mHierarchyChangeListener = new MHierarchyChangeListener();
        // Calls super directly because the override below only stores the caller's listener inside
        // the wrapper.
        super.setOnHierarchyChangeListener(mHierarchyChangeListener);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    /**
     * 根据内部的RadioButton使用情况，设置当前动作为选中状态
     */
    private void addCheckChangeListener(ViewGroup group) {
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            if (group.getChildAt(i) instanceof RadioButton) {
                radioBtn = (RadioButton) group.getChildAt(i);
                if (radioBtn.getId() == -1) {
                    // Buttons without an id get their hashCode as an id so findViewById can find
                    // them in changCheckedStatusForView.
                    radioBtn.setId(radioBtn.hashCode());
                }
                radioBtn.setOnCheckedChangeListener(onCheckedChangeListener);
                if (radioBtn.isChecked()) {
                    // Example: A is checked (checkId = A) and a group holding a checked B is
                    // added. A is unchecked, B stays checked, and checkId becomes B.
                    if (checkId != -1) {
                        changCheckedStatusForView(checkId, radioBtn.getId());
                    }
                    checkId = radioBtn.getId();
                }
                // Keyed by button text, so a later button with the same text replaces the earlier
                // id.
                radioButtons.put(radioBtn.getText().toString(), radioBtn.getId());
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                addCheckChangeListener((ViewGroup) group.getChildAt(i));
            }
        }
    }

    private void removeCheckChangeListener(ViewGroup group) {
        // Only detaches listeners; radioButtons and checkId are left as they are.
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            if (group.getChildAt(i) instanceof RadioButton) {
                ((RadioButton) group.getChildAt(i)).setOnCheckedChangeListener(null);
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                removeCheckChangeListener((ViewGroup) group.getChildAt(i));
            }
        }
    }

    /**
     * Searches the whole subtree by id and skips ids that match nothing or a non-RadioButton.
     * Unchecking the old button fires the shared listener with false, which it ignores, and
     * checking an already checked button fires nothing.
     */
    public void changCheckedStatusForView(int oldId, int newId) {
        View radioButton = RadioLayout.this.findViewById(oldId);
        if (radioButton instanceof RadioButton) {
            ((RadioButton) radioButton).setChecked(false);
        }
        radioButton = RadioLayout.this.findViewById(newId);
        if (radioButton instanceof RadioButton) {
            ((RadioButton) radioButton).setChecked(true);
        }
        checkId = newId;
    }

    private class RadioCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored, so the layout never returns to having nothing selected
            // by itself.
            if (isChecked) {
                if (checkId == -1) {
                    checkId = buttonView.getId();
                } else if (checkId != buttonView.getId()) {
                    changCheckedStatusForView(checkId, buttonView.getId());
                }
            }
        }
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // The internal listener stays installed, and the caller's listener is only chained behind
        // it.
        mHierarchyChangeListener.mOnHierarchyChangeListener = listener;
    }

    private class MHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        /**
         * 当在RadioLayout中添加View时
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct children of this layout reach here. RadioButtons added later inside a
            // nested group are not hooked.
            if (child instanceof RadioButton) {
                if (child.getId() == -1) {
                    child.setId(child.hashCode());
                }
                final RadioButton button = (RadioButton) child;
                button.setOnCheckedChangeListener(onCheckedChangeListener);
                if (button.isChecked()) {
                    if (checkId != -1) {
                        changCheckedStatusForView(checkId, child.getId());
                    }
                    checkId = child.getId();
                }
                radioButtons.put(button.getText().toString(), child.getId());
            } else if (child instanceof ViewGroup) {
                addCheckChangeListener((ViewGroup) child);
            }
            // The caller's listener runs after the internal bookkeeping is done.
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        /**
         * 当在RadioLayout中移除已有View时
         */
        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Removing the checked button does not reset checkId or remove its entry in
            // radioButtons.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            } else if (child instanceof ViewGroup) {
                removeCheckChangeListener((ViewGroup) child);
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }

    }
}
