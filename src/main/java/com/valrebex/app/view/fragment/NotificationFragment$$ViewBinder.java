/*
 * Binds the three views that NotificationFragment needs from the given source into its fields: the
 * list, the empty-state image and the refresh layout. Each view is looked up with findRequiredView
 * and then cast to its field's type with castView, and both calls carry the field name for their
 * error message. The returned InnerUnbinder keeps the fragment and, on unbind, nulls the same
 * three fields, and it can do this only once.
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

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned only after all three fields are
    // assigned, so a failed lookup leaves no unbinder behind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent from the source, and the field
    // description goes into that message.
    view = (View) finder.findRequiredView(source, R.id.rlv_notification, "field 'rlvNotification'");
    // castView converts the found View to the field's declared type and reports the id and field
    // if the cast fails.
    target.rlvNotification = (RecyclerView) finder.castView(view, R.id.rlv_notification, "field 'rlvNotification'");
    view = (View) finder.findRequiredView(source, R.id.empty_imageview, "field 'emptyImageview'");
    target.emptyImageview = (ImageView) finder.castView(view, R.id.empty_imageview, "field 'emptyImageview'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared below, so a second unbind call ends here with an exception instead
      // of nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more fields, and it only nulls the three views assigned in
     * bind.
     */
    protected void unbind(T target) {
      target.rlvNotification = null;
      target.emptyImageview = null;
      target.refreshLayout = null;
    }
  }
}
