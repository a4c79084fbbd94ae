/*
 * Connects the profile activity's fields to views in its inflated layout and routes five of those
 * views' clicks into the activity's click method. bind looks up every view by id, casts it to its
 * field's type and assigns it. For the five clickable views it also records the view in an
 * InnerUnbinder and attaches a debouncing click listener. The returned InnerUnbinder reverses
 * this: it detaches those listeners and nulls every bound field. It can be used only once.
 */
package com.valrebex.app.view.mineview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fields on any subclass of PersonaPageActivity through the type parameter, so each binding
 * writes straight into the target's package-visible fields.
 */
public class PersonaPageActivity$$ViewBinder<T extends PersonaPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it right
    // after it is found; unbind later needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and its description string goes
    // into the error, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.relative, "field 'relativeLayout'");
    // castView checks the found view against the field's declared type, so a layout element of the
    // wrong class fails here rather than at first use.
    target.relativeLayout = finder.castView(view, R.id.relative, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept so unbind can clear this listener even after target.back has been nulled.
    unbinder.backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then forwards the view to click, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_head, "field 'topHead'");
    target.topHead = finder.castView(view, R.id.top_head, "field 'topHead'");
    view = finder.findRequiredView(source, R.id.top_name, "field 'topName'");
    target.topName = finder.castView(view, R.id.top_name, "field 'topName'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nikeName'");
    target.nikeName = finder.castView(view, R.id.nick_name, "field 'nikeName'");
    view = finder.findRequiredView(source, R.id.tags, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tags, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.play_count, "field 'playCount'");
    target.playCount = finder.castView(view, R.id.play_count, "field 'playCount'");
    view = finder.findRequiredView(source, R.id.funs_count, "field 'funsCount'");
    target.funsCount = finder.castView(view, R.id.funs_count, "field 'funsCount'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = finder.castView(view, R.id.base_line, "field 'baseLine'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'click'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    unbinder.followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_video, "field 'linerVideo'");
    target.linerVideo = finder.castView(view, R.id.liner_video, "field 'linerVideo'");
    view = finder.findRequiredView(source, R.id.tv_video_count, "field 'tvVideoCount'");
    target.tvVideoCount = finder.castView(view, R.id.tv_video_count, "field 'tvVideoCount'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'click'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is declared as a plain View, so no cast step is needed.
    target.view = view;
    view = finder.findRequiredView(source, R.id.column_number, "field 'columnNumber' and method 'click'");
    target.columnNumber = finder.castView(view, R.id.column_number, "field 'columnNumber'");
    unbinder.columnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.income, "field 'income'");
    target.income = finder.castView(view, R.id.income, "field 'income'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.text_letter, "field 'textLetter' and method 'click'");
    target.textLetter = finder.castView(view, R.id.text_letter, "field 'textLetter'");
    unbinder.letterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once the activity's views should no longer
    // be held.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PersonaPageActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View backView;

    View followView;

    View shareView;

    View columnView;

    View letterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped only after the fields are cleared, so an exception inside unbind(T) leaves the
      // target set.
      target = null;
    }

    /**
     * Follows the order used in bind; each click view's listener is removed before its field is
     * nulled.
     */
    protected void unbind(T target) {
      target.relativeLayout = null;
      target.scrollView = null;
      backView.setOnClickListener(null);
      target.back = null;
      target.topHead = null;
      target.topName = null;
      target.head = null;
      target.nikeName = null;
      target.tagText = null;
      target.playCount = null;
      target.funsCount = null;
      target.refreshLayout = null;
      target.listView = null;
      target.baseLine = null;
      followView.setOnClickListener(null);
      target.tvFollow = null;
      target.linerVideo = null;
      target.tvVideoCount = null;
      shareView.setOnClickListener(null);
      target.ivShare = null;
      target.view = null;
      columnView.setOnClickListener(null);
      target.columnNumber = null;
      target.recyclerView = null;
      target.income = null;
      target.llNoData = null;
      letterView.setOnClickListener(null);
      target.textLetter = null;
    }
  }
}
