/*
 * Binds three views into PrivateMsgFragment's fields: the private message list, the no-data image
 * and the refresh layout. Each view is found with findRequiredView and cast with castView, and the
 * field name is passed as the error description. The returned InnerUnbinder holds the fragment
 * until unbind nulls those three fields, and a second unbind call throws.
 */
package com.valrebex.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrivateMsgFragment$$ViewBinder<T extends PrivateMsgFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups and returned only after every field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is missing, naming the field in the
    // message.
    view = (View) finder.findRequiredView(source, R.id.rlv_private_msg, "field 'rlvPrivateMsg'");
    // Casts to RecyclerView and reports the id and field if the view has another type.
    target.rlvPrivateMsg = (RecyclerView) finder.castView(view, R.id.rlv_private_msg, "field 'rlvPrivateMsg'");
    view = (View) finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = (ImageView) finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateMsgFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, which makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A protected hook for subclasses, and here it clears only the three bound fields.
     */
    protected void unbind(T target) {
      target.rlvPrivateMsg = null;
      target.ivNoData = null;
      target.refreshLayout = null;
    }
  }
}
