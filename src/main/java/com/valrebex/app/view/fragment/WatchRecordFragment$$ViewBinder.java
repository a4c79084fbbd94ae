/*
 * Binds four views of a WatchRecordFragment layout (the list, a bottom line, the refresh layout
 * and the empty view) to that fragment's fields. bind fetches each required id from the source via
 * the Finder and casts it to the field type before assigning it. It returns an unbinder that keeps
 * the target. unbind nulls the same four fields and forgets the target, so calling it twice throws
 * IllegalStateException.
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

public class WatchRecordFragment$$ViewBinder<T extends WatchRecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WatchRecordFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If this id is absent, the Finder's error names the quoted field.
    view = finder.findRequiredView(source, R.id.rlv_watch_record, "field 'rlvWatchRecord'");
    target.rlvWatchRecord = finder.castView(view, R.id.rlv_watch_record, "field 'rlvWatchRecord'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = finder.castView(view, R.id.base_line, "field 'baseLine'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WatchRecordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields bind assigns, or released views stay referenced by the fragment.
     */
    protected void unbind(T target) {
      target.rlvWatchRecord = null;
      target.baseLine = null;
      target.refreshLayout = null;
      target.llNoData = null;
    }
  }
}
