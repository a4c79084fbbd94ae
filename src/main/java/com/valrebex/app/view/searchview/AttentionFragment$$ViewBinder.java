/*
 * Copies each view in the fragment's layout into the matching AttentionFragment field by id,
 * casting it to the field's type, and wires a debounced click on refreshIcon to the fragment's
 * onClick. bind returns an InnerUnbinder that later nulls those same fields and detaches the click
 * listener. The unbinder can be used once; a second unbind throws.
 */
package com.valrebex.app.view.searchview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AttentionFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // container needs no cast because its field is a plain View. The description string names the
    // field in the error raised when the id is absent from the layout.
    target.container = finder.findRequiredView(source, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.recyclerView_h, "field 'recyclerView_h'");
    target.recyclerView_h = finder.castView(view, R.id.recyclerView_h, "field 'recyclerView_h'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_imageview, "field 'empty_imageview'");
    target.empty_imageview = finder.castView(view, R.id.empty_imageview, "field 'empty_imageview'");
    view = finder.findRequiredView(source, R.id.refreshIcon, "field 'refreshIcon' and method 'onClick'");
    target.refreshIcon = finder.castView(view, R.id.refreshIcon, "field 'refreshIcon'");
    // The raw view is kept so unbind can still remove the click listener after the fragment field
    // is nulled.
    unbinder.refreshIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra bindings.
   */
  protected AttentionFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AttentionFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttentionFragment> implements Unbinder {
    private T target;

    View refreshIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after clearing, so a repeated call throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.container = null;
      target.title_name = null;
      target.recyclerView_h = null;
      target.listView = null;
      target.refreshLayout = null;
      target.empty_imageview = null;

      refreshIconView.setOnClickListener(null);
      target.refreshIcon = null;
    }
  }
}
