/*
 * Connects a HomePagerFragment to its layout. bind finds the tab indicator, view pager, header
 * layout and search box, casts them and stores them in the fragment's fields. It also attaches
 * debounced click listeners to the search box, the channel button and the screen button, and each
 * listener forwards to the fragment's onClick. The returned InnerUnbinder keeps the three clicked
 * views so unbind can detach their listeners as well as null the four fields; a second unbind
 * throws.
 */
package com.valrebex.app.view.homepage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.CustomDynamicPagerIndicator;
import com.valrebex.app.customview.MyLinearLayout;

public class HomePagerFragment$$ViewBinder<T extends HomePagerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.liner = finder.castView(finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
        View view;
        // The my_liner view is both a bound field and a click source, so one lookup serves both
        // uses and its error message names each of them.
        view = finder.findRequiredView(source, R.id.my_liner, "field 'myLiner' and method 'onClick'");
        target.myLiner = finder.castView(view, R.id.my_liner, "field 'myLiner'");
        unbinder.myLinerView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap opens one screen
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // channel and screen have no field on the fragment, so the unbinder's own reference is the
        // only way unbind can reach them to remove their listeners.
        view = finder.findRequiredView(source, R.id.channel, "method 'onClick'");
        unbinder.channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.screen, "method 'onClick'");
        unbinder.screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomePagerFragment> implements Unbinder {
        private T target;

        View myLinerView;
        View channelView;
        View screenView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first call, so repeating unbind fails at once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTabLayout = null;
            target.viewpager = null;
            target.liner = null;
            myLinerView.setOnClickListener(null);
            target.myLiner = null;
            channelView.setOnClickListener(null);
            screenView.setOnClickListener(null);
        }
    }
}
