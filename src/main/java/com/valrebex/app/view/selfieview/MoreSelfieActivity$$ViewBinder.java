/*
 * Connects MoreSelfieActivity's four bound views (listView, refreshLayout, baseLine and titleName)
 * to the layout. bind resolves each id from the source, casts the view to the field's type,
 * assigns it and returns an unbinder. That unbinder's unbind nulls the same four fields and may
 * run only once. It drops its target reference afterwards, so a second call throws
 * IllegalStateException.
 */
package com.valrebex.app.view.selfieview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class MoreSelfieActivity$$ViewBinder<T extends com.valrebex.app.view.selfieview.MoreSelfieActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // Each id must be present in the layout; the quoted string names the field in the library's
    // message when it is not.
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = finder.castView(view, R.id.base_line, "field 'baseLine'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.valrebex.app.view.selfieview.MoreSelfieActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This is reached only when unbind is called again after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.baseLine = null;
      target.titleName = null;
    }
  }
}
