/*
 * Looks up the four views a CommentFragment uses by resource id, casts each to its field type and
 * stores it on the fragment, then returns an unbinder that later sets those same fields back to
 * null. Each lookup goes through findRequiredView, so a layout that lacks one of the ids fails
 * during bind instead of leaving a null field. The returned unbinder keeps the fragment reference
 * until its single permitted unbind call.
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

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup runs, so a subclass
    // can return its own InnerUnbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rlvWatchRecord = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_watch_record, "field 'rlvWatchRecord'"), R.id.rlv_watch_record, "field 'rlvWatchRecord'");
    target.baseLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'"), R.id.base_line, "field 'baseLine'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigns; the two lists have to stay in step when a
     * view is added or removed.
     */
    protected void unbind(T target) {
      target.rlvWatchRecord = null;
      target.baseLine = null;
      target.refreshLayout = null;
      target.llNoData = null;
    }
  }
}
