/*
 * Binds the picture viewer's two image views onto the activity and sends taps on the close view to
 * its click handler. bind finds each required view in the source, casts it and stores it on the
 * target. It returns an unbinder that keeps the close view, so unbind can detach that listener and
 * null the target's fields.
 */
package com.valrebex.app.view.chatMsg;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class ChatSeePictureActivity$$ViewBinder<T extends ChatSeePictureActivity> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so it can hold the close view once it is found.
        InnerUnbinder unbinder = createUnbinder(target);
        target.ivPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'"), R.id.iv_picture, "field 'ivPicture'");
        View view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        unbinder.ivCloseView = view;
        // The debouncing listener collapses taps in quick succession into a single doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChatSeePictureActivity> implements Unbinder {
        private T target;
        /**
         * Held only so unbind can remove the click listener from this view.
         */
        View ivCloseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding twice throws, because the first call nulls target.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.ivPicture = null;
            // The listener is cleared so the view no longer references the activity.
            this.ivCloseView.setOnClickListener(null);
            target.ivClose = null;
        }
    }
}
