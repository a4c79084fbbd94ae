/*
 * Binds five required views of the watch list screen into WatchListActivity's fields and clears
 * them again on unbind. No listeners are attached, so the unbinder keeps only the target.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WatchListActivity$$ViewBinder<T extends WatchListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.baseLine = finder.castView((View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'"), R.id.base_line, "field 'baseLine'");
    target.titleName = finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.emptyImageview = finder.castView((View) finder.findRequiredView(source, R.id.empty_imageview, "field 'emptyImageview'"), R.id.empty_imageview, "field 'emptyImageview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WatchListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, because the first call nulled it after
      // clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the five view fields so the activity no longer holds the layout's views.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.baseLine = null;
      target.titleName = null;
      target.emptyImageview = null;
    }
  }
}
