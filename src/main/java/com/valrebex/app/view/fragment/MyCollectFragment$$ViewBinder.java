/*
 * Binds six views of the collection screen to MyCollectFragment's fields and returns an unbinder
 * that clears them. bind looks up each id as a required view. The list, footer line, refresh
 * layout and empty-state layout are cast to their field types, while view and view2 are plain View
 * fields stored as found. The nested unbinder nulls all six fields once and throws if it is called
 * again.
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

public class MyCollectFragment$$ViewBinder<T extends MyCollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MyCollectFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rlv_watch_record, "field 'rlvWatchRecord'");
    target.rlvWatchRecord = finder.castView(view, R.id.rlv_watch_record, "field 'rlvWatchRecord'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = finder.castView(view, R.id.base_line, "field 'baseLine'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // No cast is needed here because the field is declared as View, the type findRequiredView
    // already returns.
    target.view = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled in the order they were bound. A subclass of this unbinder can override
     * this method to clear more fields, while unbind itself stays final.
     */
    protected void unbind(T target) {
      target.rlvWatchRecord = null;
      target.baseLine = null;
      target.refreshLayout = null;
      target.llNoData = null;
      target.view = null;
      target.view2 = null;
    }
  }
}
