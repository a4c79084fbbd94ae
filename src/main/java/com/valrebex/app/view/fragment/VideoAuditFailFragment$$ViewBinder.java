/*
 * Binds three views into VideoAuditFailFragment's fields: the video list, the no-data container
 * and the refresh layout. Each view goes through findRequiredView and then castView, with the
 * field name as the error description. The returned InnerUnbinder clears those fields on its first
 * unbind and throws on any later call.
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

public class VideoAuditFailFragment$$ViewBinder<T extends VideoAuditFailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and returned only once all three fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws if rlv_list is not in the source, naming the field in
    // the message.
    view = (View) finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'");
    target.rlvList = (RecyclerView) finder.castView(view, R.id.rlv_list, "field 'rlvList'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    // The view must be a LinearLayout, or castView reports the id and field.
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoAuditFailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so repeated unbinds throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A protected hook that nulls only the three bound views.
     */
    protected void unbind(T target) {
      target.rlvList = null;
      target.llNoData = null;
      target.refreshLayout = null;
    }
  }
}
