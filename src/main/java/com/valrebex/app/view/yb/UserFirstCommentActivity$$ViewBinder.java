/*
 * Connects a UserFirstCommentActivity to its layout views and later detaches them. bind looks up
 * each required view by id on the source through the Finder. It casts each view into the matching
 * field of the target and sends back-button clicks to onViewClicked. The returned InnerUnbinder
 * keeps the back view so that unbind can drop its listener and null every field that bind set,
 * once only.
 */
package com.valrebex.app.view.yb;

import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFirstCommentActivity$$ViewBinder<T extends com.valrebex.app.view.yb.UserFirstCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws with this description when the id is missing from the
    // source, so each view here must exist in the layout; the message names both the field and the
    // click method that depend on it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((InnerUnbinder) unbinder).ivBackView = view;
    // Debounces taps, so a quick double tap on back calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultTitle = finder.castView(finder.findRequiredView(source, R.id.tv_default_title, "field 'tvDefaultTitle'"), R.id.tv_default_title, "field 'tvDefaultTitle'");
    // titleLine is declared as a plain View, so it needs no castView step.
    target.titleLine = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.relative = finder.castView(finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
    target.rlvFirstComment = finder.castView(finder.findRequiredView(source, R.id.rlv_first_comment, "field 'rlvFirstComment'"), R.id.rlv_first_comment, "field 'rlvFirstComment'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.tvLastItem = finder.castView(finder.findRequiredView(source, R.id.tv_last_item, "field 'tvLastItem'"), R.id.tv_last_item, "field 'tvLastItem'");
    target.tvNoDataHint = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'"), R.id.tv_no_data_hint, "field 'tvNoDataHint'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a subclass of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.valrebex.app.view.yb.UserFirstCommentActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws instead of touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the back listener first, then nulls all nine fields set in bind; being protected,
     * this overload lets a subclass extend the clearing.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvDefaultTitle = null;
      target.titleLine = null;
      target.relative = null;
      target.rlvFirstComment = null;
      target.smartRefreshLayout = null;
      target.tvLastItem = null;
      target.tvNoDataHint = null;
      target.llRoot = null;
    }
  }
}
