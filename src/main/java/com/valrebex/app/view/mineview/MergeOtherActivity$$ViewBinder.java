/*
 * Wires the views of a MergeOtherActivity into its fields and hooks four of them up for clicks.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. The back, manage, select-all and delete views also get a debouncing click
 * listener that forwards to the target's single onViewClicked. bind returns an InnerUnbinder
 * holding those four views, and its unbind later removes the listeners and nulls every bound
 * field.
 */
package com.valrebex.app.view.mineview;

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
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.widget.ChangeClickPageIndicator;

public class MergeOtherActivity$$ViewBinder<T extends MergeOtherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout, so
    // the activity's layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (ChangeClickPageIndicator) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (NoAnimationViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept on the unbinder so unbind can detach the listener through this reference in the same
    // pass that nulls the target's field.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once; all four listeners share that
    // method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = (TextView) finder.castView(view, R.id.tv_manage, "field 'tvManage'");
    unbinder.tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle'");
    target.rlTopTitle = (RelativeLayout) finder.castView(view, R.id.rl_top_title, "field 'rlTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = (TextView) finder.castView(view, R.id.tv_all_select, "field 'tvAllSelect'");
    unbinder.tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = (LinearLayout) finder.castView(view, R.id.liner, "field 'liner'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is declared as a plain View, so no cast is needed.
    target.view = view;
    view = finder.findRequiredView(source, R.id.liner1, "field 'liner1'");
    target.liner1 = (LinearLayout) finder.castView(view, R.id.liner1, "field 'liner1'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MergeOtherActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvManageView;

    View tvAllSelectView;

    View tvDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because the first call nulled
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views; the four click views must have been set by
     * bind, or the first setOnClickListener(null) throws a NullPointerException.
     */
    protected void unbind(T target) {
      target.tabs = null;
      target.viewpager = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      tvManageView.setOnClickListener(null);
      target.tvManage = null;
      target.rlTopTitle = null;
      tvAllSelectView.setOnClickListener(null);
      target.tvAllSelect = null;
      tvDeleteView.setOnClickListener(null);
      target.tvDelete = null;
      target.llBottom = null;
      target.liner = null;
      target.view = null;
      target.liner1 = null;
    }
  }
}
