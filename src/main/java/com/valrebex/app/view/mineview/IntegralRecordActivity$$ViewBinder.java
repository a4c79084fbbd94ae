/*
 * Wires IntegralRecordActivity's layout to its fields for ButterKnife. bind looks up each required
 * view in source, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners to the back icon and the filter label, and both listeners call
 * target.onViewClicked. The two clickable views are also kept on the returned InnerUnbinder. Its
 * unbind must run once to detach those listeners and null every bound field, and a second call
 * throws.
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

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralRecordActivity$$ViewBinder<T extends IntegralRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be recorded on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.baseLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'"), R.id.base_line, "field 'baseLine'");
    // findRequiredView fails with the given description when the id is missing from the layout.
    // This description names both the field and the click method because the same view serves both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvIntegralDetail = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_integral_detail, "field 'rlvIntegralDetail'"), R.id.rlv_integral_detail, "field 'rlvIntegralDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = (TextView) finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
    unbinder.tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No castView here because the target field is declared as a plain View.
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.liner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.relative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
    target.incomePay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_pay, "field 'incomePay'"), R.id.income_pay, "field 'incomePay'");
    target.textType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_type, "field 'textType'"), R.id.text_type, "field 'textType'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntegralRecordActivity> implements Unbinder {
    private T target;

    /**
     * Held only so unbind(T) can remove the click listener; the activity's ivBack field is nulled
     * separately there.
     */
    View ivBackView;

    View tvScreenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any later call fails here instead of
      // touching a cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.baseLine = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.rlvIntegralDetail = null;
      tvScreenView.setOnClickListener(null);
      target.tvScreen = null;
      target.view = null;
      target.liner = null;
      target.titleName = null;
      target.relative = null;
      target.incomePay = null;
      target.textType = null;
    }
  }
}
