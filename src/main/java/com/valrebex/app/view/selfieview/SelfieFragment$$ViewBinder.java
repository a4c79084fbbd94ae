/*
 * Connects a SelfieFragment's view fields and click handling to views found in a source, and
 * returns an unbinder that undoes this later. bind looks up each required view by id and casts it
 * into the matching target field. Clicks on image_view and more_self both go through a debouncing
 * listener to target.click. The unbinder holds those two clickable views so it can remove their
 * listeners, and it works only once.
 */
package com.valrebex.app.view.selfieview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfieFragment$$ViewBinder<T extends SelfieFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'click'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    unbinder.imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.baseLine = finder.castView(finder.findRequiredView(source, R.id.base_line, "field 'baseLine'"), R.id.base_line, "field 'baseLine'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    // more_self has no field on the fragment, and only its click is bound, so this reference is
    // the only way to clear its listener later.
    view = finder.findRequiredView(source, R.id.more_self, "method 'click'");
    unbinder.moreSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelfieFragment> implements Unbinder {
    private T target;

    View imageClickView;

    View moreSelfView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is nulled after the first unbind, so a second
      // call throws rather than touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      imageClickView.setOnClickListener(null);
      target.imageView = null;
      target.listView = null;
      target.refreshLayout = null;
      target.baseLine = null;
      target.recyclerView = null;
      moreSelfView.setOnClickListener(null);
    }
  }
}
