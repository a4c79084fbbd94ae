/*
 * Wires the login screen's views to LoginActivity fields and routes taps on seven views to its
 * single onClick(View). Each required view is found by id in source, cast to the field's type and
 * stored on the target. Each clickable view gets a DebouncingOnClickListener that forwards to
 * target.onClick, which ButterKnife uses to drop a second tap arriving before the first is
 * handled. The unbinder keeps every clickable view in its own field, so unbind can detach those
 * listeners and null the target's fields; a second unbind throws.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LoginActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.username = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.password = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.checkBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
    // One lookup serves both the field and the click binding, so its description names both for
    // the failure message.
    View view = (View) finder.findRequiredView(source, R.id.password_eye, "field 'password_eye' and method 'onClick'");
    target.password_eye = (ImageView) finder.castView(view, R.id.password_eye, "field 'password_eye'");
    // Kept on the unbinder because unbind nulls target.password_eye but still has to remove this
    // listener.
    unbinder.view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is an effectively final parameter, so the anonymous listener can capture it;
        // every click view forwards to the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    // container is stored as a plain View, so no castView check is needed.
    target.container = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.login_login = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.login_login, "field 'login_login'"), R.id.login_login, "field 'login_login'");
    view = (View) finder.findRequiredView(source, R.id.login_register, "field 'login_register' and method 'onClick'");
    target.login_register = (TextView) finder.castView(view, R.id.login_register, "field 'login_register'");
    unbinder.view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.login_tip, "field 'login_tip'"), R.id.login_tip, "field 'login_tip'");
    target.username0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.username0, "field 'username0'"), R.id.username0, "field 'username0'");
    target.password0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.password0, "field 'password0'"), R.id.password0, "field 'password0'");
    target.passwordC0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.passwordC0, "field 'passwordC0'"), R.id.passwordC0, "field 'passwordC0'");
    // title_left, username_cancel, passwordC, passwordF and loginSub are bound for clicks only,
    // with no field on the target.
    view = (View) finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    unbinder.view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.username_cancel, "method 'onClick'");
    unbinder.view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.passwordC, "method 'onClick'");
    unbinder.view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.passwordF, "method 'onClick'");
    unbinder.view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.loginSub, "method 'onClick'");
    unbinder.view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected LoginActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    /**
     * Each of these seven fields holds one clickable view, assigned in bind in the same order as
     * they are declared.
     */
    View view2131231157;

    View view2131231090;

    View view2131231394;

    View view2131231526;

    View view2131231154;

    View view2131231156;

    View view2131231088;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here and does not
      // touch the views again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.username = null;
      target.password = null;
      target.checkBox = null;
      // Listeners are removed in the same order as bind attached them, interleaved with nulling
      // the fields.
      view2131231157.setOnClickListener(null);
      target.password_eye = null;
      target.container = null;
      target.login_login = null;
      view2131231090.setOnClickListener(null);
      target.login_register = null;
      target.login_tip = null;
      target.username0 = null;
      target.password0 = null;
      target.passwordC0 = null;
      // The five click-only views have no target field, so only their listeners are cleared.
      view2131231394.setOnClickListener(null);
      view2131231526.setOnClickListener(null);
      view2131231154.setOnClickListener(null);
      view2131231156.setOnClickListener(null);
      view2131231088.setOnClickListener(null);
    }
  }
}
