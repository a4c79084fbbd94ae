/*
 * Connects the views in MyPersonaPageActivity's layout to that activity's fields, wires the
 * title_right click to its click method, and returns an unbinder that later clears them. bind
 * looks up each id through the Finder, casts the view to the field's type and assigns it. The one
 * clickable view is also stored in InnerUnbinder so that its listener can be removed later. unbind
 * may be called only once after bind, because a second call throws.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.CustomDynamicPagerIndicator;
import com.valrebex.app.customview.NoAnimationViewPager;

public class MyPersonaPageActivity$$ViewBinder<T extends com.valrebex.app.view.mineview.MyPersonaPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that bind can record the clickable view in it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.relive, "field 'relative'");
    target.relative = finder.castView(view, R.id.relive, "field 'relative'");
    // The description text names both the field and the method, so a missing-view error reports
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'click'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // The view is kept here because unbind needs it to detach the click listener once the target
    // field has been nulled.
    unbinder.titleRightView = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // This view is assigned without castView because the field's type is View itself.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable view between bind and unbind. A null target marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.valrebex.app.view.mineview.MyPersonaPageActivity> implements Unbinder {
    private T target;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here instead of touching fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabs = null;
      target.viewpager = null;
      target.liner = null;
      target.titleName = null;
      target.relative = null;
      // Removing the listener drops the click handler's reference to the activity before the
      // fields are cleared.
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.titleLeft = null;
      target.view = null;
    }
  }
}
