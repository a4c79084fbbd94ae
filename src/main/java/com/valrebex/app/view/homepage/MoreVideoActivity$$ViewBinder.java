/*
 * Wires MoreVideoActivity to its layout. bind looks up each required view by id in source and
 * casts it into the matching target field. It also hooks the back, drawer and confirm views to
 * target.clickButton through debouncing listeners. It returns an InnerUnbinder that keeps those
 * three clickable views, so a later unbind can null every bound field and detach the listeners;
 * unbind may run only once per binding.
 */
package com.valrebex.app.view.homepage;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.CustomerFlowLayout;
import com.valrebex.app.customview.MultipleFlowlayout;
import com.valrebex.app.customview.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreVideoActivity$$ViewBinder<T extends MoreVideoActivity> implements ViewBinder<T> {
    /**
     * Assumes source holds every id listed here. findRequiredView throws, naming the field or
     * method, when an id is missing, so any layout change must keep all of these ids.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.hotFlow = finder.castView(finder.findRequiredView(source, R.id.hotflow, "field 'hotFlow'"), R.id.hotflow, "field 'hotFlow'");
        target.typeFlow = finder.castView(finder.findRequiredView(source, R.id.type_flow, "field 'typeFlow'"), R.id.type_flow, "field 'typeFlow'");
        target.tagFlow = finder.castView(finder.findRequiredView(source, R.id.tag_flow, "field 'tagFlow'"), R.id.tag_flow, "field 'tagFlow'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.baseLine = finder.castView(finder.findRequiredView(source, R.id.base_line, "field 'baseLine'"), R.id.base_line, "field 'baseLine'");
        target.mDrawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        // The only field bound without castView, because the activity declares it as a plain View.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.relativeLayout = finder.castView(finder.findRequiredView(source, R.id.relative, "field 'relativeLayout'"), R.id.relative, "field 'relativeLayout'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        target.textView1 = finder.castView(finder.findRequiredView(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'");
        target.textView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
        target.textView3 = finder.castView(finder.findRequiredView(source, R.id.textView3, "field 'textView3'"), R.id.textView3, "field 'textView3'");
        // The three click views are stored on the unbinder, not on the activity, because unbind
        // needs them to clear their listeners.
        unbinder.titleLeftView = finder.findRequiredView(source, R.id.title_left, "method 'clickButton'");
        // The debouncing listener collapses taps that arrive before the first one is handled, so a
        // quick double tap reaches clickButton once.
        unbinder.titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickButton(view);
            }
        });
        unbinder.titleRightView = finder.findRequiredView(source, R.id.title_right, "method 'clickButton'");
        unbinder.titleRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickButton(view);
            }
        });
        unbinder.textSureView = finder.findRequiredView(source, R.id.text_sure, "method 'clickButton'");
        unbinder.textSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickButton(view);
            }
        });
        return unbinder;
    }

    /**
     * An overridable factory, so a subclass binder can return an InnerUnbinder subclass that adds
     * its own cleanup in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind. A null target also marks that the bindings have already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends MoreVideoActivity> implements Unbinder {
        private T target;

        View titleLeftView;

        View titleRightView;
        View textSureView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same fields that bind set, then removes the click listeners so the views keep
         * no references back to target.
         */
        protected void unbind(T target) {
            target.hotFlow = null;
            target.typeFlow = null;
            target.tagFlow = null;
            target.listView = null;
            target.refreshLayout = null;
            target.baseLine = null;
            target.mDrawerLayout = null;
            target.titleName = null;
            target.view = null;
            target.relativeLayout = null;
            target.scrollView = null;
            target.textView1 = null;
            target.textView2 = null;
            target.textView3 = null;

            titleLeftView.setOnClickListener(null);
            titleRightView.setOnClickListener(null);
            textSureView.setOnClickListener(null);
        }
    }
}
