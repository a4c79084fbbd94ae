/*
 * Looks up the three required views of a HotFragment in the given source, casts each to its field
 * type and stores it in the fragment, then returns an unbinder that later sets those same fields
 * back to null.
 */
package com.valrebex.app.view.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only used to describe the failure if the id cannot be found in the
    // source.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.net_error, "field 'net_error'");
    target.net_error = finder.castView(view, R.id.net_error, "field 'net_error'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HotFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() fails here instead of clearing the fields twice; target is nulled
      // afterwards so the unbinder stops holding the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields; it runs before the target reference is
     * dropped.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.listView = null;
      target.net_error = null;
    }
  }
}
