/*
 * Connects YBTaskActivity's view fields to the views in its layout and sends clicks on five of
 * them to its onViewClicked method. bind looks up each id in source through the Finder, casts the
 * view to the field's type and assigns it. It also keeps the five clickable views in an
 * InnerUnbinder so their listeners can be removed later. unbind reverses this by detaching those
 * listeners and nulling every field, and it may run only once per bind.
 */
package com.valrebex.app.view.mineview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.widget.EveryDaySignHintLayout;

public class YBTaskActivity$$ViewBinder<T extends YBTaskActivity> implements ViewBinder<T> {

  /**
   * Required lookups throw when an id is missing from the layout, so a missing view fails here at
   * bind time rather than as a null field later. The quoted string names the field and method in
   * that error.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view so the same reference can be cast into the field and also
    // kept by the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.view1 = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = finder.castView(view, R.id.iv_service, "field 'ivMsg'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are cast and assigned directly; only the clickable ones need a
    // reference kept in the unbinder.
    target.tvHintCanUseIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_hint_can_use_integral, "field 'tvHintCanUseIntegral'"), R.id.tv_hint_can_use_integral, "field 'tvHintCanUseIntegral'");
    target.tvAllIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_all_integral, "field 'tvAllIntegral'"), R.id.tv_all_integral, "field 'tvAllIntegral'");
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvTask = finder.castView(finder.findRequiredView(source, R.id.rlv_task, "field 'rlvTask'"), R.id.rlv_task, "field 'rlvTask'");
    target.rlvFinishTask = finder.castView(finder.findRequiredView(source, R.id.rlv_finish_task, "field 'rlvFinishTask'"), R.id.rlv_finish_task, "field 'rlvFinishTask'");
    target.nscrollBox = finder.castView(finder.findRequiredView(source, R.id.nscroll_box, "field 'nscrollBox'"), R.id.nscroll_box, "field 'nscrollBox'");
    target.rlTopBar = finder.castView(finder.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'"), R.id.rl_top_bar, "field 'rlTopBar'");
    target.tvBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'"), R.id.tv_bar_title, "field 'tvBarTitle'");
    target.relative = finder.castView(finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.integral1, "field 'integral1' and method 'onViewClicked'");
    target.integral1 = finder.castView(view, R.id.integral1, "field 'integral1'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral2, "field 'integral2' and method 'onViewClicked'");
    target.integral2 = finder.castView(view, R.id.integral2, "field 'integral2'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopIntegral = finder.castView(finder.findRequiredView(source, R.id.ll_top_integral, "field 'llTopIntegral'"), R.id.ll_top_integral, "field 'llTopIntegral'");
    target.llTopRedBg = finder.castView(finder.findRequiredView(source, R.id.ll_top_red_bg, "field 'llTopRedBg'"), R.id.ll_top_red_bg, "field 'llTopRedBg'");
    target.tvTodaySurplusIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_today_surplus_integral, "field 'tvTodaySurplusIntegral'"), R.id.tv_today_surplus_integral, "field 'tvTodaySurplusIntegral'");
    target.tvFanbeiHint = finder.castView(finder.findRequiredView(source, R.id.tv_fanbei_hint, "field 'tvFanbeiHint'"), R.id.tv_fanbei_hint, "field 'tvFanbeiHint'");
    target.llSingDayBox = finder.castView(finder.findRequiredView(source, R.id.ll_sing_day_box, "field 'llSingDayBox'"), R.id.ll_sing_day_box, "field 'llSingDayBox'");
    target.edsllSign = finder.castView(finder.findRequiredView(source, R.id.edsll_sign, "field 'edsllSign'"), R.id.edsll_sign, "field 'edsllSign'");
    target.llAbleTask = finder.castView(finder.findRequiredView(source, R.id.ll_able_task, "field 'llAbleTask'"), R.id.ll_able_task, "field 'llAbleTask'");
    target.llDisableTask = finder.castView(finder.findRequiredView(source, R.id.ll_disable_task, "field 'llDisableTask'"), R.id.ll_disable_task, "field 'llDisableTask'");
    target.tvSignReward = finder.castView(finder.findRequiredView(source, R.id.tv_sign_reward, "field 'tvSignReward'"), R.id.tv_sign_reward, "field 'tvSignReward'");
    target.tvSingDays = finder.castView(finder.findRequiredView(source, R.id.tv_sing_days, "field 'tvSingDays'"), R.id.tv_sing_days, "field 'tvSingDays'");
    // The caller keeps this unbinder, and calling its unbind releases the views and listeners set
    // up above.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subtype that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views that got click listeners in bind. view1
   * through view5 follow the same order as ivBack, ivMsg, ivAd, integral1 and integral2.
   */
  protected static class InnerUnbinder<T extends YBTaskActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an instance that is already unbound, so a second call fails instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared only after the fields are reset, because the overload below needs
      // it.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through the stored view rather than the activity field, because
      // the field is nulled right after. This drops the listener's hold on the activity.
      view1.setOnClickListener(null);
      target.ivBack = null;
      view2.setOnClickListener(null);
      target.ivMsg = null;
      target.tvHintCanUseIntegral = null;
      target.tvAllIntegral = null;
      view3.setOnClickListener(null);
      target.ivAd = null;
      target.rlvTask = null;
      target.rlvFinishTask = null;
      target.nscrollBox = null;
      target.rlTopBar = null;
      target.tvBarTitle = null;
      target.relative = null;
      view4.setOnClickListener(null);
      target.integral1 = null;
      view5.setOnClickListener(null);
      target.integral2 = null;
      target.llTopIntegral = null;
      target.llTopRedBg = null;
      target.tvTodaySurplusIntegral = null;
      target.tvFanbeiHint = null;
      target.llSingDayBox = null;
      target.edsllSign = null;
      target.llAbleTask = null;
      target.llDisableTask = null;
      target.tvSignReward = null;
      target.tvSingDays = null;
    }
  }
}
