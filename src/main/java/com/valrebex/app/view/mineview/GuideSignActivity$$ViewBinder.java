/*
 * Binds the tag-picking screen's views to GuideSignActivity fields and routes taps on the left
 * title, right title and submit views to its onClick. Each field is found by id in source and cast
 * to its declared type, and a missing view makes the lookup fail rather than leave a null field.
 * The three clickable views are kept in the returned unbinder, which clears the fields and removes
 * the listeners when the bindings are released.
 */
package com.valrebex.app.view.mineview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class GuideSignActivity$$ViewBinder<T extends GuideSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GuideSignActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.container = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.guide_sign_title = finder.castView(finder.findRequiredView(source, R.id.guide_sign_title, "field 'guide_sign_title'"), R.id.guide_sign_title, "field 'guide_sign_title'");
    target.guide_sign_tip = finder.castView(finder.findRequiredView(source, R.id.guide_sign_tip, "field 'guide_sign_tip'"), R.id.guide_sign_tip, "field 'guide_sign_tip'");
    View view;
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    unbinder.titleRightView = view;
    // Each listener forwards the tapped view to onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guide_sign_container = finder.findRequiredView(source, R.id.guide_sign_container, "field 'guide_sign_container'");
    // The left title and submit views are only click targets, so they are stored on the unbinder
    // but not on target.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideSignActivity> implements Unbinder {
    private T target;

    View titleRightView;

    View titleLeftView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gridView = null;
      target.container = null;
      target.guide_sign_title = null;
      target.guide_sign_tip = null;
      // The listeners are removed through the views held by the unbinder, because target has no
      // field for the left title or submit views.
      titleRightView.setOnClickListener(null);
      target.title_right = null;
      target.guide_sign_container = null;
      titleLeftView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
