/*
 * Binds the views of a HelpCenterActivity and later undoes that binding. bind looks up four
 * required views by id, casts each one to its field type and stores it on the activity. It then
 * attaches debounced click listeners to the back and rl_feedback views, and both listeners forward
 * to the activity's onclick. Those two views are kept on the returned InnerUnbinder, which clears
 * the four fields and detaches both listeners when unbind is called.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.CustomDynamicPagerIndicator;
import com.valrebex.app.customview.NoAnimationViewPager;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder that
    // clears more in unbind(T).
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTabLayout = (CustomDynamicPagerIndicator) finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'");
    target.viewpager = (NoAnimationViewPager) finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.liner = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.liner2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.liner2, "field 'liner2'"), R.id.liner2, "field 'liner2'");
    // The view variable is reused, so each clickable view is saved on the unbinder before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onclick'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpCenterActivity> implements Unbinder {
    private T target;

    View backView;

    View feedbackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.viewpager = null;
      target.liner = null;
      target.liner2 = null;

      backView.setOnClickListener(null);

      feedbackView.setOnClickListener(null);
    }
  }
}
