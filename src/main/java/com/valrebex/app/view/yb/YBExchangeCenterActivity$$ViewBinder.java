/*
 * Connects YBExchangeCenterActivity to its views through ButterKnife. bind looks up each view the
 * activity declares by resource id, casts it to the field's type and stores it on the target. It
 * attaches click handling to four of those views: back, service, go-task and ad. Each of the four
 * gets a DebouncingOnClickListener that passes the tapped view to target.onViewClicked, which
 * branches on the view's id. The returned InnerUnbinder keeps those four views so that unbind can
 * detach their listeners before it nulls every field. bind must run first, and unbind may run only
 * once.
 */
package com.valrebex.app.view.yb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

/**
 * The bound on T lets the same binder serve a subclass of the activity, since every field is
 * reached through target.
 */
public class YBExchangeCenterActivity$$ViewBinder<T extends YBExchangeCenterActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before any lookup so each clickable view can be recorded on it as
        // soon as its listener is set.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws an IllegalStateException quoting the given text when the id is
        // not found in source, so a layout lacking any of these ids fails here rather than later
        // with a null field. castView fails the same way when the view's class does not match the
        // field type.
        target.llTopBg = finder.castView((View) finder.findRequiredView(source, R.id.ll_top_bg, "field 'llTopBg'"), R.id.ll_top_bg, "field 'llTopBg'");
        // For clickable views the text names both the field and onViewClicked, so a missing view
        // reports both uses. The view is held in a local because it is used three times: for the
        // field, for the unbinder and for the listener.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // DebouncingOnClickListener drops any tap that arrives before the re-enable step it posted
        // after the previous tap has run. Its flag is shared, so a near-simultaneous tap on
        // another of the four views is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'"), R.id.tv_bar_title, "field 'tvBarTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
        target.ivService = finder.castView(view, R.id.iv_service, "field 'ivService'");
        unbinder.ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTopBar = finder.castView((View) finder.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'"), R.id.rl_top_bar, "field 'rlTopBar'");
        target.tvHintCanUseIntegral = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint_can_use_integral, "field 'tvHintCanUseIntegral'"), R.id.tv_hint_can_use_integral, "field 'tvHintCanUseIntegral'");
        target.tvAllYb = finder.castView((View) finder.findRequiredView(source, R.id.tv_all_yb, "field 'tvAllYb'"), R.id.tv_all_yb, "field 'tvAllYb'");
        target.tvTodaySurplusYb = finder.castView((View) finder.findRequiredView(source, R.id.tv_today_surplus_yb, "field 'tvTodaySurplusYb'"), R.id.tv_today_surplus_yb, "field 'tvTodaySurplusYb'");
        view = (View) finder.findRequiredView(source, R.id.tv_go_task, "field 'tvGoTask' and method 'onViewClicked'");
        target.tvGoTask = finder.castView(view, R.id.tv_go_task, "field 'tvGoTask'");
        unbinder.tvGoTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTopIntegral = finder.castView((View) finder.findRequiredView(source, R.id.ll_top_integral, "field 'llTopIntegral'"), R.id.ll_top_integral, "field 'llTopIntegral'");
        view = (View) finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
        unbinder.ivAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvMeHaveList = finder.castView((View) finder.findRequiredView(source, R.id.rlv_me_have_list, "field 'rlvMeHaveList'"), R.id.rlv_me_have_list, "field 'rlvMeHaveList'");
        target.rlvExchangeList = finder.castView((View) finder.findRequiredView(source, R.id.rlv_exchange_list, "field 'rlvExchangeList'"), R.id.rlv_exchange_list, "field 'rlvExchangeList'");
        target.nscrollBox = finder.castView((View) finder.findRequiredView(source, R.id.nscroll_box, "field 'nscrollBox'"), R.id.nscroll_box, "field 'nscrollBox'");
        target.relative = finder.castView((View) finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
        target.llListItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_list_item, "field 'llListItem'"), R.id.ll_list_item, "field 'llListItem'");
        target.llFinishExchangeItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_finish_exchange_item, "field 'llFinishExchangeItem'"), R.id.ll_finish_exchange_item, "field 'llFinishExchangeItem'");
        target.tvEndExchange = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_exchange, "field 'tvEndExchange'"), R.id.tv_end_exchange, "field 'tvEndExchange'");
        target.tvAbleExchange = finder.castView((View) finder.findRequiredView(source, R.id.tv_able_exchange, "field 'tvAbleExchange'"), R.id.tv_able_exchange, "field 'tvAbleExchange'");
        // The caller keeps this Unbinder and must call unbind once; until then target holds a
        // reference to every bound view.
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) also
     * clears its own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    protected static class InnerUnbinder<T extends YBExchangeCenterActivity> implements Unbinder {
        /**
         * Only the four views with listeners are stored here; the other views need no listener
         * removal and are cleared through target alone.
         */
        View ivBackView;
        View ivServiceView;
        View tvGoTaskView;
        View ivAdView;
        /**
         * Non-null until the first unbind; becoming null is what lets a second unbind be detected.
         */
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping target lets the activity be collected even while this unbinder is still
            // referenced.
            target = null;
        }

        protected void unbind(T target) {
            target.llTopBg = null;
            // Removing the listener stops a later tap on this view from calling onViewClicked on
            // an activity whose fields are already null.
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.tvBarTitle = null;
            ivServiceView.setOnClickListener(null);
            target.ivService = null;
            target.rlTopBar = null;
            target.tvHintCanUseIntegral = null;
            target.tvAllYb = null;
            target.tvTodaySurplusYb = null;
            tvGoTaskView.setOnClickListener(null);
            target.tvGoTask = null;
            target.llTopIntegral = null;
            ivAdView.setOnClickListener(null);
            target.ivAd = null;
            target.rlvMeHaveList = null;
            target.rlvExchangeList = null;
            target.nscrollBox = null;
            target.relative = null;
            target.llListItem = null;
            target.llFinishExchangeItem = null;
            target.tvEndExchange = null;
            target.tvAbleExchange = null;
        }
    }
}
