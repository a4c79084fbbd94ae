/*
 * Finds the three views FollowListFragment uses by resource id, casts each to its field type and
 * stores it on the fragment, then returns an unbinder that sets them back to null. Each id is
 * required, so a layout that lacks one fails during bind. The unbinder keeps the fragment
 * reference until unbind is called once.
 */
package com.valrebex.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowListFragment$$ViewBinder<T extends FollowListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Goes through createUnbinder, which a subclass can override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rlvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'"), R.id.rlv_list, "field 'rlvList'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned; any view added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.rlvList = null;
      target.llNoData = null;
      target.refreshLayout = null;
    }
  }
}
