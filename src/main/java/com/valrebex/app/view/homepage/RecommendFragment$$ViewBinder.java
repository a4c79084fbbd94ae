/*
 * Fills a RecommendFragment's six view fields with views looked up by id in a source object, and
 * returns an unbinder that clears those same fields. bind creates the unbinder first, then finds
 * each required view, casts it to the field's type and assigns it. InnerUnbinder keeps the target
 * only until unbind, which sets the fields to null and then drops the target, so a second call
 * throws. createUnbinder is protected so a subclass can return its own InnerUnbinder subtype.
 */
package com.valrebex.app.view.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment$$ViewBinder<T extends com.valrebex.app.view.homepage.RecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description is carried into the error that Butter Knife raises when the id
    // is missing from source or the view has another type.
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.liner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.parentlLiner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.parent_liner, "field 'parentlLiner'"), R.id.parent_liner, "field 'parentlLiner'");
    target.net_error = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.net_error, "field 'net_error'"), R.id.net_error, "field 'net_error'");
    target.imageRefresh = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh'"), R.id.image_refresh, "field 'imageRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.valrebex.app.view.homepage.RecommendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null at the end of the first unbind, so any later call lands here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        unbind(target);
      }
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a view added in bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.listView = null;
      target.liner = null;
      target.parentlLiner = null;
      target.net_error = null;
      target.imageRefresh = null;
    }
  }
}
