/*
 * Binds the search screen's views and click handlers onto a SearchFragment and returns a handle
 * that can later clear them. bind() looks up each view by id in the given source, casts it to the
 * field's declared type and assigns it to the fragment's field. For the ad image and the search
 * icon it also installs a click listener that forwards to the fragment's onClick, and records
 * those two views in the returned unbinder. Calling unbind() on that handle nulls every bound
 * field and removes both listeners, and it may be called only once.
 */
package com.valrebex.app.view.searchview;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment$$ViewBinder<T extends com.valrebex.app.view.searchview.SearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the two click-bound views can be stored on
    // it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup here is a required one, which throws if the id is not present in the source, so
    // the layout must contain each of these ids.
    target.hotGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.hot_gridView, "field 'hotGridView'"), R.id.hot_gridView, "field 'hotGridView'");
    target.historyFlow = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.history_flow, "field 'historyFlow'"), R.id.history_flow, "field 'historyFlow'");
    target.searchGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.search_gridView, "field 'searchGridView'"), R.id.search_gridView, "field 'searchGridView'");
    View view;
    // The found view is held in a local because it is used three times: cast into the field, kept
    // on the unbinder, and given the click listener.
    view = (View) finder.findRequiredView(source, R.id.mine_ad, "field 'mineAd' and method 'onClick'");
    target.mineAd = (ImageView) finder.castView(view, R.id.mine_ad, "field 'mineAd'");
    unbinder.mineAdView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
    target.linerHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner_history, "field 'linerHistory'"), R.id.liner_history, "field 'linerHistory'");
    target.liner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.myLiner = (MyLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.my_liner, "field 'myLiner'"), R.id.my_liner, "field 'myLiner'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    target.textHistory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_history, "field 'textHistory'"), R.id.text_history, "field 'textHistory'");
    target.textGuess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_guess, "field 'textGuess'"), R.id.text_guess, "field 'textGuess'");
    view = (View) finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = (ImageView) finder.castView(view, R.id.search, "field 'search'");
    unbinder.searchView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype while reusing
   * bind().
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind(), plus the two views whose click listeners must be
   * removed on unbind.
   */
  protected static class InnerUnbinder<T extends com.valrebex.app.view.searchview.SearchFragment> implements Unbinder {
    private T target;

    /**
     * Kept separately from target.mineAd so the listener can still be removed by this unbinder.
     */
    View mineAdView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind() throws instead
      // of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared through the stored view before the matching target field is set to
     * null.
     */
    protected void unbind(T target) {
      target.hotGridView = null;
      target.historyFlow = null;
      target.searchGridView = null;
      mineAdView.setOnClickListener(null);
      target.mineAd = null;
      target.editText = null;
      target.linerHistory = null;
      target.liner = null;
      target.myLiner = null;
      target.scrollView = null;
      target.textHistory = null;
      target.textGuess = null;
      searchView.setOnClickListener(null);
      target.search = null;
    }
  }
}
