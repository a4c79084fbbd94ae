/*
 * Connects the search detail screen's fields to the views in its layout and later releases them.
 * bind looks up each view by resource id from the given source through the Finder. It casts each
 * view to the field's declared type, assigns it on the target, then returns an unbinder that holds
 * that same target. Calling unbind on that unbinder nulls every field set here, so the screen must
 * not use these views afterwards, and a second unbind call throws.
 */
package com.valrebex.app.view.searchview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Works on SearchDetailActivity or a subclass and writes its fields directly, which only works
 * because those fields are package-private and this class sits in the same package.
 */
public class SearchDetailActivity$$ViewBinder<T extends SearchDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder hook, so a
    // subclass can return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines does the same two steps: findRequiredView fetches the view by id and
    // castView checks it against the field type. The quoted text names the field in the error
    // raised when the view is missing or has another type.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = (DynamicPagerIndicator) finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.chose_time, "field 'choseTime'");
    target.choseTime = (TextView) finder.castView(view, R.id.chose_time, "field 'choseTime'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (NoAnimationViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rela_tab, "field 'relaTab'");
    target.relaTab = (RelativeLayout) finder.castView(view, R.id.rela_tab, "field 'relaTab'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = (LinearLayout) finder.castView(view, R.id.base_line, "field 'baseLine'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (ImageView) finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.my_liner, "field 'myLiner'");
    target.myLiner = (MyLinearLayout) finder.castView(view, R.id.my_liner, "field 'myLiner'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = (LinearLayout) finder.castView(view, R.id.liner, "field 'liner'");
    view = finder.findRequiredView(source, R.id.liner1, "field 'liner1'");
    target.liner1 = (LinearLayout) finder.castView(view, R.id.liner1, "field 'liner1'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.text_view, "field 'textView'");
    // The view field is declared as a plain View, so no cast is needed here.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    return unbinder;
  }

  /**
   * Protected factory used by bind; overriding it is how a subclass extends what unbinding clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind runs, so the activity and its views are no longer reachable
   * from here afterwards.
   */
  protected static class InnerUnbinder<T extends SearchDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call fails at once
      // instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what arms the guard above for any later call.
      target = null;
    }

    /**
     * Nulls the same eighteen fields that bind sets; a field added to bind needs a matching line
     * here or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.choseTime = null;
      target.viewpager = null;
      target.relaTab = null;
      target.listView = null;
      target.refreshLayout = null;
      target.baseLine = null;
      target.count = null;
      target.back = null;
      target.editText = null;
      target.search = null;
      target.tvNoData = null;
      target.llNoData = null;
      target.myLiner = null;
      target.liner = null;
      target.liner1 = null;
      target.textView = null;
      target.view = null;
    }
  }
}
