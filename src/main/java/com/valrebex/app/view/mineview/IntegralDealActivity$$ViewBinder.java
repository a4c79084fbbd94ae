/*
 * Binds IntegralDealActivity's views by id into its fields when bind runs. Four of them (back,
 * all-deal, submit and answer) get a click listener that forwards to the activity's onViewClicked.
 * It returns an unbinder that keeps those four views so it can later remove their listeners and
 * null every bound field. The unbinder can be used only once.
 */
package com.valrebex.app.view.mineview;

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
import com.valrebex.app.customview.MyLinearLayout;

/**
 * The type parameter lets one binder serve the activity and its subclasses; it writes
 * package-private fields directly, so it must stay in the same package as the activity.
 */
public class IntegralDealActivity$$ViewBinder<T extends IntegralDealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with this description if the id is absent from the inflated layout,
    // so the layout and the field list must stay in step.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept so unbind can clear its listener even after the activity's field has
    // been nulled.
    unbinder.backView = view;
    // The debouncing listener lets only one of several rapid taps through, so a quick double tap
    // on submit sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultTitle = finder.castView(finder.findRequiredView(source, R.id.tv_default_title, "field 'tvDefaultTitle'"), R.id.tv_default_title, "field 'tvDefaultTitle'");
    target.tvAllIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_all_integral, "field 'tvAllIntegral'"), R.id.tv_all_integral, "field 'tvAllIntegral'");
    target.etDealIntegral = finder.castView(finder.findRequiredView(source, R.id.et_deal_integral, "field 'etDealIntegral'"), R.id.et_deal_integral, "field 'etDealIntegral'");
    view = finder.findRequiredView(source, R.id.tv_all_deal, "field 'tvAllDeal' and method 'onViewClicked'");
    target.tvAllDeal = finder.castView(view, R.id.tv_all_deal, "field 'tvAllDeal'");
    unbinder.allDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = finder.castView(view, R.id.iv_answer, "field 'ivAnswer'");
    unbinder.answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textview1 = finder.castView(finder.findRequiredView(source, R.id.textview1, "field 'textview1'"), R.id.textview1, "field 'textview1'");
    target.liner = finder.castView(finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.relative1 = finder.castView(finder.findRequiredView(source, R.id.relative1, "field 'relative1'"), R.id.relative1, "field 'relative1'");
    // titleLine and view1 are plain View fields, so they are assigned without a cast.
    target.titleLine = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.liner2 = finder.castView(finder.findRequiredView(source, R.id.liner2, "field 'liner2'"), R.id.liner2, "field 'liner2'");
    target.liner1 = finder.castView(finder.findRequiredView(source, R.id.liner1, "field 'liner1'"), R.id.liner1, "field 'liner1'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can supply its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralDealActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View backView;

    View allDealView;

    View submitView;

    View answerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views, and every field is nulled so the activity
     * holds no view references after unbinding.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvDefaultTitle = null;
      target.tvAllIntegral = null;
      target.etDealIntegral = null;
      allDealView.setOnClickListener(null);
      target.tvAllDeal = null;
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
      answerView.setOnClickListener(null);
      target.ivAnswer = null;
      target.textview1 = null;
      target.liner = null;
      target.relative1 = null;
      target.titleLine = null;
      target.view1 = null;
      target.liner2 = null;
      target.liner1 = null;
    }
  }
}
