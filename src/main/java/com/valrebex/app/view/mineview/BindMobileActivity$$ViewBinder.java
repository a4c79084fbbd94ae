/*
 * Connects BindMobileActivity's annotated fields and its click handler to the views in its layout,
 * and can later undo those links. bind looks up each view by resource id in the given source,
 * casts it to the field's type and assigns it to the target. The back icon, the get-code text and
 * the submit text each get a click listener that calls onViewClicked. bind returns an
 * InnerUnbinder that keeps those three views, so unbind can clear their listeners and null every
 * bound field.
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

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source. The description string names
    // the field and method so that failure message says which binding broke.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept so unbind can remove its listener even after the target's field has
    // been nulled.
    unbinder.backView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick. All
    // three listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultTitle = finder.castView(finder.findRequiredView(source, R.id.tv_default_title, "field 'tvDefaultTitle'"), R.id.tv_default_title, "field 'tvDefaultTitle'");
    // No cast is needed here because titleLine, view and view1 are declared as plain View.
    target.titleLine = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.etMobileNum = finder.castView(finder.findRequiredView(source, R.id.et_mobile_num, "field 'etMobileNum'"), R.id.et_mobile_num, "field 'etMobileNum'");
    target.etVerificationCode = finder.castView(finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_gain_verification_code, "field 'tvGainVerificationCode' and method 'onViewClicked'");
    target.tvGainVerificationCode = finder.castView(view, R.id.tv_gain_verification_code, "field 'tvGainVerificationCode'");
    unbinder.gainCodeView = view;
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
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    target.relative = finder.castView(finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
    target.liner = finder.castView(finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    return unbinder;
  }

  /**
   * A subclass can override this factory to return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindMobileActivity> implements Unbinder {
    private T target;

    View backView;

    View gainCodeView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored in this unbinder, and then every field that
     * bind set on the activity is nulled.
     */
    protected void unbind(final T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvDefaultTitle = null;
      target.titleLine = null;
      target.etMobileNum = null;
      target.etVerificationCode = null;
      gainCodeView.setOnClickListener(null);
      target.tvGainVerificationCode = null;
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.textView = null;
      target.relative = null;
      target.liner = null;
      target.view = null;
      target.view1 = null;
    }
  }
}
