/*
 * Connects the views in PasswordFActivity's layout to that activity's fields and routes clicks on
 * five views to its single onClick method. Some ids give a field and a click target (password_eye,
 * codeS), some only a field, and some only a click target (title_left, username_cancel, loginSub).
 * Every clickable view is recorded in InnerUnbinder so that unbind can remove its listener. Each
 * field is nulled on unbind, and a second unbind throws.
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

public class PasswordFActivity$$ViewBinder<T extends com.valrebex.app.view.mineview.PasswordFActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that each clickable view can be stored in it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout lacks the id, so every id here must exist in
    // activity_passwordf.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_eye, "field 'password_eye' and method 'onClick'");
    target.password_eye = finder.castView(view, R.id.password_eye, "field 'password_eye'");
    unbinder.passwordEyeView = view;
    // Each debouncing listener passes the view on to target.onClick, which tells the five sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.codeS, "field 'codeS' and method 'onClick'");
    target.codeS = finder.castView(view, R.id.codeS, "field 'codeS'");
    unbinder.codeSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Assigned without castView because the field is a plain View.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.login_login, "field 'login_login'");
    target.login_login = finder.castView(view, R.id.login_login, "field 'login_login'");
    view = finder.findRequiredView(source, R.id.username0, "field 'username0'");
    target.username0 = finder.castView(view, R.id.username0, "field 'username0'");
    view = finder.findRequiredView(source, R.id.code0, "field 'code0'");
    target.code0 = finder.castView(view, R.id.code0, "field 'code0'");
    view = finder.findRequiredView(source, R.id.password0, "field 'password0'");
    target.password0 = finder.castView(view, R.id.password0, "field 'password0'");
    // title_left has no field in the activity, so the view lives only in the unbinder, which is
    // the only way to detach its listener.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username_cancel, "method 'onClick'");
    unbinder.usernameCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginSub, "method 'onClick'");
    unbinder.loginSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the five clickable views between bind and unbind. A null target means
   * the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends com.valrebex.app.view.mineview.PasswordFActivity> implements Unbinder {
    private T target;

    View passwordEyeView;

    View codeSView;

    View titleLeftView;

    View usernameCancelView;

    View loginSubView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise null fields that another binding may
      // have set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.username = null;
      target.code = null;
      target.password = null;
      // The listener is cleared on the stored view, because password_eye is about to be nulled in
      // the activity.
      passwordEyeView.setOnClickListener(null);
      target.password_eye = null;
      codeSView.setOnClickListener(null);
      target.codeS = null;
      target.container = null;
      target.login_login = null;
      target.username0 = null;
      target.code0 = null;
      target.password0 = null;
      // The last three clickable views have no field to clear, only a listener.
      titleLeftView.setOnClickListener(null);
      usernameCancelView.setOnClickListener(null);
      loginSubView.setOnClickListener(null);
    }
  }
}
