/*
 * Connects the three views that MoreListActivity marks with BindView to its layout. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the target, then
 * returns an unbinder that clears those fields again. Call bind once and then unbind once; a
 * second unbind throws.
 */
package com.valrebex.app.view.selfieview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class MoreListActivity$$ViewBinder<T extends com.valrebex.app.view.selfieview.MoreListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the library's error when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_imageview, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_imageview, "field 'emptyImage'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.valrebex.app.view.selfieview.MoreListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so any repeat unbind ends up here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.emptyImage = null;
    }
  }
}
