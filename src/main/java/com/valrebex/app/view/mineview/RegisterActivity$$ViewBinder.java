/*
 * Binds the register screen's views to RegisterActivity's fields and sends taps on six of them to
 * its single onClick method. bind looks up each required view in source and casts it into the
 * target field. For each clickable view it also keeps the raw view in the InnerUnbinder, so the
 * listener can be removed later. The returned InnerUnbinder holds those views and the target until
 * unbind clears them, and it can be used once only.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.username = finder.castView((View) finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.code = finder.castView((View) finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
    target.password = finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    View view;
    // password_eye is both a field and a click source, so the same looked-up view is cast into the
    // field, kept in the unbinder and given a listener.
    view = (View) finder.findRequiredView(source, R.id.password_eye, "field 'password_eye' and method 'onClick'");
    target.password_eye = finder.castView(view, R.id.password_eye, "field 'password_eye'");
    unbinder.passwordEyeView = view;
    // DebouncingOnClickListener drops further taps until the main thread runs again after an
    // accepted one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.codeS, "field 'codeS' and method 'onClick'");
    target.codeS = finder.castView(view, R.id.codeS, "field 'codeS'");
    unbinder.codeSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    view = (View) finder.findRequiredView(source, R.id.login_login, "field 'login_login' and method 'onClick'");
    target.login_login = finder.castView(view, R.id.login_login, "field 'login_login'");
    unbinder.loginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_register = finder.castView((View) finder.findRequiredView(source, R.id.login_register, "field 'login_register'"), R.id.login_register, "field 'login_register'");
    target.login_tip = finder.castView((View) finder.findRequiredView(source, R.id.login_tip, "field 'login_tip'"), R.id.login_tip, "field 'login_tip'");
    target.username0 = finder.castView((View) finder.findRequiredView(source, R.id.username0, "field 'username0'"), R.id.username0, "field 'username0'");
    target.code0 = finder.castView((View) finder.findRequiredView(source, R.id.code0, "field 'code0'"), R.id.code0, "field 'code0'");
    target.password0 = finder.castView((View) finder.findRequiredView(source, R.id.password0, "field 'password0'"), R.id.password0, "field 'password0'");
    // title_left, username_cancel and loginSub have no matching field; only their views are kept,
    // so unbind can detach their listeners.
    view = (View) finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.username_cancel, "method 'onClick'");
    unbinder.usernameCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.loginSub, "method 'onClick'");
    unbinder.loginSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder; bind stores the click views
   * into whatever object it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * The six view fields are package-visible so bind can fill them directly after creating the
   * unbinder.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View passwordEyeView;

    View codeSView;

    View loginLoginView;

    View titleLeftView;

    View usernameCancelView;

    View loginSubView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws. target is nulled only
      // after the field cleanup has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field of the activity and removes the listeners from the six click views,
     * which drops each listener's captured reference to the activity.
     */
    protected void unbind(T target) {
      target.username = null;
      target.code = null;
      target.password = null;
      passwordEyeView.setOnClickListener(null);
      target.password_eye = null;
      codeSView.setOnClickListener(null);
      target.codeS = null;
      target.container = null;
      loginLoginView.setOnClickListener(null);
      target.login_login = null;
      target.login_register = null;
      target.login_tip = null;
      target.username0 = null;
      target.code0 = null;
      target.password0 = null;
      titleLeftView.setOnClickListener(null);
      usernameCancelView.setOnClickListener(null);
      loginSubView.setOnClickListener(null);
    }
  }
}
