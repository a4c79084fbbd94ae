/*
 * Fills every view field of a MineFragment from a view source by resource id, and routes taps on a
 * subset of those views to the fragment's single onClick method through debouncing listeners. bind
 * does the whole job in one pass. For each clickable view it also stores the view in a per-call
 * InnerUnbinder, which it returns. A later unbind on that object removes those listeners and nulls
 * every field again. A MineFragment's view fields are therefore usable only between a bind and the
 * matching unbind, and the unbinder can be cleared once.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.customview.TipView;

/**
 * The type parameter is bounded by MineFragment, so the same binder can fill a subclass instance,
 * whose fields are inherited.
 */
public class MineFragment$$ViewBinder<T extends com.valrebex.app.view.mineview.MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as its listener is attached. The call goes through the protected factory, so a
    // subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that needs both a field assignment and a click listener; views that
    // only fill a field are looked up and cast inline.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the description string names the field and method in that failure.
    view = (View) finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    // castView checks that the found view matches the declared field type and reports a mismatch
    // using the same description, so a layout change that swaps a widget type fails here at bind
    // time.
    target.head = (ImageView) finder.castView(view, R.id.head, "field 'head'");
    // The unbinder keeps its own reference to the clicked view, so unbind can still detach the
    // listener after it has nulled the fragment's field.
    unbinder.headView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it from the main thread's queue. Two taps on any of these views within the
    // same frame therefore reach doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which tells the sources apart
        // by view id. The fragment adds its own fast-click check on top of this debounce.
        target.onClick(p0);
      }
    });
    // A display-only view gets no listener and is not stored in the unbinder, because unbind only
    // has to null its field.
    target.nickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nick_name, "field 'nickName'"), R.id.nick_name, "field 'nickName'");
    view = (View) finder.findRequiredView(source, R.id.ad, "field 'ad' and method 'onClick'");
    target.ad = (ImageView) finder.castView(view, R.id.ad, "field 'ad'");
    unbinder.adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.id = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id, "field 'id'"), R.id.id, "field 'id'");
    target.linerWatch = (MyLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner_watch, "field 'linerWatch'"), R.id.liner_watch, "field 'linerWatch'");
    target.tvSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'"), R.id.tv_send, "field 'tvSend'");
    target.tvSendBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_bottom, "field 'tvSendBottom'"), R.id.tv_send_bottom, "field 'tvSendBottom'");
    view = (View) finder.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onClick'");
    target.llSend = (LinearLayout) finder.castView(view, R.id.ll_send, "field 'llSend'");
    unbinder.llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFans = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'"), R.id.tv_fans, "field 'tvFans'");
    target.tvFansBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fans_bottom, "field 'tvFansBottom'"), R.id.tv_fans_bottom, "field 'tvFansBottom'");
    view = (View) finder.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
    target.llFans = (LinearLayout) finder.castView(view, R.id.ll_fans, "field 'llFans'");
    unbinder.llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_follow_user, "field 'tvFollowUser'"), R.id.tv_follow_user, "field 'tvFollowUser'");
    // The field name tvFollowUserBottom does not follow its id follow_bottom, so searching by id
    // will not find it under the field's name.
    target.tvFollowUserBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.follow_bottom, "field 'tvFollowUserBottom'"), R.id.follow_bottom, "field 'tvFollowUserBottom'");
    view = (View) finder.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = (LinearLayout) finder.castView(view, R.id.ll_follow, "field 'llFollow'");
    unbinder.llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipview = (TipView) finder.castView((View) finder.findRequiredView(source, R.id.tipview, "field 'tipview'"), R.id.tipview, "field 'tipview'");
    view = (View) finder.findRequiredView(source, R.id.fl_msg, "field 'flMsg' and method 'onClick'");
    target.flMsg = (FrameLayout) finder.castView(view, R.id.fl_msg, "field 'flMsg'");
    unbinder.flMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.relative_setting, "field 'relativeSetting' and method 'onClick'");
    target.relativeSetting = (RelativeLayout) finder.castView(view, R.id.relative_setting, "field 'relativeSetting'");
    unbinder.relativeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAd is bound separately from the ad image: the fragment shows or hides this container,
    // while clicks go to the inner ad view.
    target.llAd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ad, "field 'llAd'"), R.id.ll_ad, "field 'llAd'");
    view = (View) finder.findRequiredView(source, R.id.watch_list, "field 'watchList' and method 'onClick'");
    target.watchList = (MyLinearLayout) finder.castView(view, R.id.watch_list, "field 'watchList'");
    unbinder.watchListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_liner_cache, "field 'rlLinerCache' and method 'onClick'");
    target.rlLinerCache = (MyLinearLayout) finder.castView(view, R.id.rl_liner_cache, "field 'rlLinerCache'");
    unbinder.rlLinerCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onClick'");
    target.myCollect = (RelativeLayout) finder.castView(view, R.id.my_collect, "field 'myCollect'");
    unbinder.myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = (RelativeLayout) finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    unbinder.rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onClick'");
    target.rlHelp = (MyLinearLayout) finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    unbinder.rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_setup, "field 'rlSetup' and method 'onClick'");
    target.rlSetup = (MyLinearLayout) finder.castView(view, R.id.rl_setup, "field 'rlSetup'");
    unbinder.rlSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container has no click handler. Its background colour is set by the fragment's
    // theme code.
    target.nscrollBox = (ObservableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nscroll_box, "field 'nscrollBox'"), R.id.nscroll_box, "field 'nscrollBox'");
    view = (View) finder.findRequiredView(source, R.id.rl_my_upload, "field 'rlMyUpload' and method 'onClick'");
    target.rlMyUpload = (MyLinearLayout) finder.castView(view, R.id.rl_my_upload, "field 'rlMyUpload'");
    unbinder.rlMyUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets no click listener here; the fragment registers its checked-change listener
    // itself after binding.
    target.sb_default = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_default, "field 'sb_default'"), R.id.sb_default, "field 'sb_default'");
    view = (View) finder.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onClick'");
    target.rlMode = (MyLinearLayout) finder.castView(view, R.id.rl_mode, "field 'rlMode'");
    unbinder.rlModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.night_text, "field 'nightText'"), R.id.night_text, "field 'nightText'");
    target.llTarget = (MyLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_target, "field 'llTarget'"), R.id.ll_target, "field 'llTarget'");
    view = (View) finder.findRequiredView(source, R.id.text_integral_record, "field 'textRecord' and method 'onClick'");
    // The field textRecord is bound to the id text_integral_record, and onClick switches on that
    // id, not on the field name.
    target.textRecord = (TextView) finder.castView(view, R.id.text_integral_record, "field 'textRecord'");
    unbinder.textRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_integral, "field 'textIntegral' and method 'onClick'");
    target.textIntegral = (TextView) finder.castView(view, R.id.text_integral, "field 'textIntegral'");
    unbinder.textIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_popularize, "field 'textPopularize' and method 'onClick'");
    target.textPopularize = (TextView) finder.castView(view, R.id.text_popularize, "field 'textPopularize'");
    unbinder.textPopularizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textWatch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_watch, "field 'textWatch'"), R.id.text_watch, "field 'textWatch'");
    target.textCache = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_cache, "field 'textCache'"), R.id.text_cache, "field 'textCache'");
    target.textcollect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_collect, "field 'textcollect'"), R.id.text_collect, "field 'textcollect'");
    target.textComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_comment, "field 'textComment'"), R.id.text_comment, "field 'textComment'");
    target.textUpload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_upload, "field 'textUpload'"), R.id.text_upload, "field 'textUpload'");
    target.textHelp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_help, "field 'textHelp'"), R.id.text_help, "field 'textHelp'");
    target.textSetup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_setup, "field 'textSetup'"), R.id.text_setup, "field 'textSetup'");
    // view1 to view5 are declared as plain View, so no castView step is needed and only presence
    // is checked.
    target.view1 = (View) finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = (View) finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = (View) finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = (View) finder.findRequiredView(source, R.id.view5, "field 'view5'");
    view = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onClick'");
    target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    unbinder.llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
    target.tvDetailBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_bottom, "field 'tvDetailBottom'"), R.id.tv_detail_bottom, "field 'tvDetailBottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExchange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'"), R.id.tv_exchange, "field 'tvExchange'");
    view = (View) finder.findRequiredView(source, R.id.ll_exchange, "field 'llExchange' and method 'onClick'");
    target.llExchange = (LinearLayout) finder.castView(view, R.id.ll_exchange, "field 'llExchange'");
    unbinder.llExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineView6 is bound from id view6, continuing the view1 to view5 divider series under a
    // different field name.
    target.lineView6 = (View) finder.findRequiredView(source, R.id.view6, "field 'lineView6'");
    target.tvFeedback = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'"), R.id.tv_feedback, "field 'tvFeedback'");
    view = (View) finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = (MyLinearLayout) finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
    unbinder.rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_go_me_index, "field 'tvGoMeIndex' and method 'onClick'");
    target.tvGoMeIndex = (TextView) finder.castView(view, R.id.tv_go_me_index, "field 'tvGoMeIndex'");
    unbinder.tvGoMeIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipServiceImg = (TipView) finder.castView((View) finder.findRequiredView(source, R.id.tip_service_img, "field 'tipServiceImg'"), R.id.tip_service_img, "field 'tipServiceImg'");
    target.flServiceMsg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_service_msg, "field 'flServiceMsg'"), R.id.fl_service_msg, "field 'flServiceMsg'");
    // The caller must keep this object to release the bindings; without it, the listeners that
    // capture the fragment stay attached to the views.
    return unbinder;
  }

  /**
   * This factory is overridable so that a subclass binder can return an InnerUnbinder subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus the exact views that received a click listener, which are the
   * ones needing cleanup beyond nulling fields.
   */
  protected static class InnerUnbinder<T extends com.valrebex.app.view.mineview.MineFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind completes; null is the marker that bindings have
     * already been cleared.
     */
    private T target;

    /**
     * This and the following View fields are each set during bind, right after a listener is
     * attached, and are read only by unbind to detach that listener.
     */
    View headView;

    View adView;

    View llSendView;

    View llFansView;

    View llFollowView;

    View flMsgView;

    View relativeSettingView;

    View watchListView;

    View rlLinerCacheView;

    View myCollectView;

    View rlCommentView;

    View rlHelpView;

    View rlSetupView;

    View rlMyUploadView;

    View rlModeView;

    View textRecordView;

    View textIntegralView;

    View textPopularizeView;

    View llDetailView;

    View tvLoginView;

    View llExchangeView;

    View rlFeedbackView;

    View tvGoMeIndexView;

    /**
     * Receives the same target that bind fills, so unbind later clears fields on that instance.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, so double cleanup surfaces as an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is set to null. If clearing throws part way, target stays
      // set and the state is not marked cleared.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed first and then the field is nulled. The
     * anonymous listeners capture the fragment, so removing them stops the views from keeping the
     * fragment reachable. Display-only fields are simply nulled. Clearing runs in the same order
     * as bind, so a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      // Uses the stored headView rather than target.head, so the listener is detached from the
      // view that actually received it.
      headView.setOnClickListener(null);
      target.head = null;
      target.nickName = null;
      adView.setOnClickListener(null);
      target.ad = null;
      target.gridView = null;
      target.id = null;
      target.linerWatch = null;
      target.tvSend = null;
      target.tvSendBottom = null;
      llSendView.setOnClickListener(null);
      target.llSend = null;
      target.tvFans = null;
      target.tvFansBottom = null;
      llFansView.setOnClickListener(null);
      target.llFans = null;
      target.tvFollowUser = null;
      target.tvFollowUserBottom = null;
      llFollowView.setOnClickListener(null);
      target.llFollow = null;
      target.tipview = null;
      flMsgView.setOnClickListener(null);
      target.flMsg = null;
      relativeSettingView.setOnClickListener(null);
      target.relativeSetting = null;
      target.llAd = null;
      watchListView.setOnClickListener(null);
      target.watchList = null;
      rlLinerCacheView.setOnClickListener(null);
      target.rlLinerCache = null;
      myCollectView.setOnClickListener(null);
      target.myCollect = null;
      rlCommentView.setOnClickListener(null);
      target.rlComment = null;
      rlHelpView.setOnClickListener(null);
      target.rlHelp = null;
      rlSetupView.setOnClickListener(null);
      target.rlSetup = null;
      target.nscrollBox = null;
      rlMyUploadView.setOnClickListener(null);
      target.rlMyUpload = null;
      target.sb_default = null;
      rlModeView.setOnClickListener(null);
      target.rlMode = null;
      target.nightText = null;
      target.llTarget = null;
      textRecordView.setOnClickListener(null);
      target.textRecord = null;
      textIntegralView.setOnClickListener(null);
      target.textIntegral = null;
      textPopularizeView.setOnClickListener(null);
      target.textPopularize = null;
      target.textWatch = null;
      target.textCache = null;
      target.textcollect = null;
      target.textComment = null;
      target.textUpload = null;
      target.textHelp = null;
      target.textSetup = null;
      target.view1 = null;
      target.view2 = null;
      target.view3 = null;
      target.view4 = null;
      target.view5 = null;
      llDetailView.setOnClickListener(null);
      target.llDetail = null;
      target.tvDetail = null;
      target.tvDetailBottom = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      target.tvExchange = null;
      llExchangeView.setOnClickListener(null);
      target.llExchange = null;
      target.lineView6 = null;
      target.tvFeedback = null;
      rlFeedbackView.setOnClickListener(null);
      target.rlFeedback = null;
      tvGoMeIndexView.setOnClickListener(null);
      target.tvGoMeIndex = null;
      target.tipServiceImg = null;
      target.flServiceMsg = null;
    }
  }
}
