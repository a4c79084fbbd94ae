/*
 * Connects NewSelfieFragment's listView, refreshLayout, titleName and view fields to the layout
 * found in the source, then returns an unbinder that nulls them again. bind casts three of the
 * views to their field types and stores the fourth as the plain View it was found as.
 */
package com.valrebex.app.view.selfieview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class NewSelfieFragment$$ViewBinder<T extends com.valrebex.app.view.selfieview.NewSelfieFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // R.id.view needs no cast because the target field is declared as View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * This holds the fragment only between bind and the first unbind.
   */
  protected static class InnerUnbinder<T extends com.valrebex.app.view.selfieview.NewSelfieFragment> implements Unbinder {
     private T target;

     protected InnerUnbinder(T target) {
       this.target = target;
     }

    @Override
    public final void unbind() {
      // Unbinding works only once, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.titleName = null;
      target.view = null;
    }
  }
}
