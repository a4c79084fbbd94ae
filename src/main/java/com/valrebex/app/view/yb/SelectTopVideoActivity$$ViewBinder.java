/*
 * Connects the views of a SelectTopVideoActivity layout to its fields and sends clicks on the back
 * and submit views to its onViewClicked method. bind looks up each view by id in the given source,
 * casts it to the field's type and stores it on the target. It returns an unbinder that holds the
 * target and the two clickable views. Calling unbind on that object later clears both click
 * listeners and nulls every bound field, and it may be called only once.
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

public class SelectTopVideoActivity$$ViewBinder<T extends SelectTopVideoActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent from source, so a layout lacking any of
   * these twelve ids cannot be bound; the description string names the field in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept on the unbinder so unbind can still reach it to remove this listener,
    // even though it nulls the target's field.
    unbinder.ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks, so one quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultTitle = finder.castView(finder.findRequiredView(source, R.id.tv_default_title, "field 'tvDefaultTitle'"), R.id.tv_default_title, "field 'tvDefaultTitle'");
    // titleLine is declared as a plain View, so it is stored without a castView step.
    target.titleLine = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.relative = finder.castView(finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
    target.rlvVideos = finder.castView(finder.findRequiredView(source, R.id.rlv_videos, "field 'rlvVideos'"), R.id.rlv_videos, "field 'rlvVideos'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.tvLastItem = finder.castView(finder.findRequiredView(source, R.id.tv_last_item, "field 'tvLastItem'"), R.id.tv_last_item, "field 'tvLastItem'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoDataHint = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'"), R.id.tv_no_data_hint, "field 'tvNoDataHint'");
    target.tvMeUploadHint = finder.castView(finder.findRequiredView(source, R.id.tv_me_upload_hint, "field 'tvMeUploadHint'"), R.id.tv_me_upload_hint, "field 'tvMeUploadHint'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    target.llListBox = finder.castView(finder.findRequiredView(source, R.id.ll_list_box, "field 'llListBox'"), R.id.ll_list_box, "field 'llListBox'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectTopVideoActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled below once clearing is done, so a second
      // unbind call throws here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view rather than the target's field, which is
      // nulled on the next line.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvDefaultTitle = null;
      target.titleLine = null;
      target.relative = null;
      target.rlvVideos = null;
      target.smartRefreshLayout = null;
      target.tvLastItem = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.tvNoDataHint = null;
      target.tvMeUploadHint = null;
      target.llRoot = null;
      target.llListBox = null;
    }
  }
}
