/*
 * Binds the feedback screen's views to FeedbackActivity's fields and wires the back and submit
 * views to its onViewClicked method. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. The two clickable views are also kept in an InnerUnbinder,
 * so unbind can later detach their listeners and null every bound field. The returned Unbinder is
 * the only handle for reversing the binding.
 */
package com.valrebex.app.view.mineview;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

/**
 * Implements ButterKnife's ViewBinder contract for FeedbackActivity or any subtype T of it.
 */
public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is not in source, and the description string names
        // the field and method in that failure.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDefaultTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_default_title, "field 'tvDefaultTitle'"), R.id.tv_default_title, "field 'tvDefaultTitle'");
        target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.tvPictureNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_picture_num, "field 'tvPictureNum'"), R.id.tv_picture_num, "field 'tvPictureNum'");
        target.rlvPicture = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_picture, "field 'rlvPicture'"), R.id.rlv_picture, "field 'rlvPicture'");
        target.rlvAnswerType = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_answer_type, "field 'rlvAnswerType'"), R.id.rlv_answer_type, "field 'rlvAnswerType'");
        // The submit view is looked up once and reused for the field, the listener and submitView,
        // which unbind needs.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_submit_feedback, "field 'tvSubmitFeedback' and method 'onViewClicked'");
        target.tvSubmitFeedback = (TextView) finder.castView(view2, R.id.tv_submit_feedback, "field 'tvSubmitFeedback'");
        unbinder.submitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target.relative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
        // titleLine is declared as a plain View, so no castView step is needed.
        target.titleLine = (View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        return unbinder;
    }

    /**
     * This is an overridable hook: a subclass binder can return an InnerUnbinder subtype that
     * clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the two views that got click listeners; target becomes null once
     * bindings are cleared.
     */
    protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
        View ivBackView;
        View submitView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because the first call set target to null, so the bindings are
         * cleared only once.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Both click listeners are detached along with the fields, so the views stop calling back
         * into the activity.
         */
        protected void unbind(T target) {
            this.ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.tvDefaultTitle = null;
            target.etContent = null;
            target.tvPictureNum = null;
            target.rlvPicture = null;
            target.rlvAnswerType = null;
            this.submitView.setOnClickListener(null);
            target.tvSubmitFeedback = null;
            target.llRoot = null;
            target.relative = null;
            target.titleLine = null;
            target.scrollView = null;
        }
    }
}
