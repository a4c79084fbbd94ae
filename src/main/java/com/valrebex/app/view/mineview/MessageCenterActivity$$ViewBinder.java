/*
 * Binds seven views of a MessageCenterActivity into its fields: bind looks up each id in the
 * source, casts the view to the field's type and assigns it, throwing if an id is missing. No view
 * gets a click listener, so the returned InnerUnbinder holds only the target and later just nulls
 * the same fields.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.customview.TipView;
import com.valrebex.app.widget.ChangeClickPageIndicator;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (ChangeClickPageIndicator) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (NoAnimationViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tipview, "field 'tipview'");
    target.tipview = (TipView) finder.castView(view, R.id.tipview, "field 'tipview'");
    // The id relive is bound to the field relative; the quoted name is the field's, used in the
    // error if the view is missing.
    view = finder.findRequiredView(source, R.id.relive, "field 'relative'");
    target.relative = (RelativeLayout) finder.castView(view, R.id.relive, "field 'relative'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // Stored without a cast because the field is declared as a plain View.
    target.view = view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = (LinearLayout) finder.castView(view, R.id.liner, "field 'liner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are cleared here; there are no listeners to detach.
     */
    protected void unbind(T target) {
      target.tabs = null;
      target.viewpager = null;
      target.tipview = null;
      target.relative = null;
      target.view = null;
      target.titleName = null;
      target.liner = null;
    }
  }
}
