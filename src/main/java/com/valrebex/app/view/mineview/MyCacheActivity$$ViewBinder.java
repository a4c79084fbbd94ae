/*
 * Binds MyCacheActivity's annotated view fields to views in its layout, sends clicks on four views
 * to the activity's single onClick(View), and returns an InnerUnbinder that can undo that wiring.
 * bind looks up each view by resource id through the ButterKnife Finder, casts it to the field's
 * type and stores it on the target. The four clickable views are also kept on the unbinder so
 * their listeners can be removed later. unbind may run only once after bind: it clears the
 * listeners and nulls the fields, and a second call throws.
 */
package com.valrebex.app.view.mineview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.MyListView;

public class MyCacheActivity$$ViewBinder<T extends MyCacheActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description when the id is not under source, so
    // every id bound here must be in the layout; castView then converts the view to the field's
    // declared type.
    target.progressBar = finder.castView(view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'"), R.id.progressbar, "field 'progressBar'");
    target.txetMemory = finder.castView(view = finder.findRequiredView(source, R.id.text_memory, "field 'txetMemory'"), R.id.text_memory, "field 'txetMemory'");
    target.listViewCache = finder.castView(view = finder.findRequiredView(source, R.id.list_view_cache, "field 'listViewCache'"), R.id.list_view_cache, "field 'listViewCache'");
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // Kept on the unbinder so its listener can still be detached after the activity's field has
    // been nulled.
    unbinder.titleRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textLocalNum = finder.castView(view = finder.findRequiredView(source, R.id.local_num, "field 'textLocalNum'"), R.id.local_num, "field 'textLocalNum'");
    view = finder.findRequiredView(source, R.id.check_text, "field 'checkText' and method 'onClick'");
    target.checkText = finder.castView(view, R.id.check_text, "field 'checkText'");
    unbinder.checkTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText' and method 'onClick'");
    target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
    unbinder.deleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linerCheck = finder.castView(view = finder.findRequiredView(source, R.id.liner_check, "field 'linerCheck'"), R.id.liner_check, "field 'linerCheck'");
    target.listViewCaching = finder.castView(view = finder.findRequiredView(source, R.id.list_view_caching, "field 'listViewCaching'"), R.id.list_view_caching, "field 'listViewCaching'");
    // view and view1 are plain View fields, so they are stored without a cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.titleName = finder.castView(view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.relive = finder.castView(view = finder.findRequiredView(source, R.id.relive, "field 'relive'"), R.id.relive, "field 'relive'");
    target.textLocal = finder.castView(view = finder.findRequiredView(source, R.id.text_local, "field 'textLocal'"), R.id.text_local, "field 'textLocal'");
    target.scrollView = finder.castView(view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    // local_video has only the click handler and no activity field, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.local_video, "method 'onClick'");
    unbinder.localVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return an InnerUnbinder subclass that clears more
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyCacheActivity> implements Unbinder {
    private T target;

    View titleRightView;

    View checkTextView;

    View deleteTextView;

    View localVideoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped so that the unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Steps follow the order of bind. The four listeners are cleared through the saved views
     * rather than through the target's fields, because localVideoView has no field on the target.
     */
    protected void unbind(T target) {
      target.progressBar = null;
      target.txetMemory = null;
      target.listViewCache = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.textLocalNum = null;
      checkTextView.setOnClickListener(null);
      target.checkText = null;
      deleteTextView.setOnClickListener(null);
      target.deleteText = null;
      target.linerCheck = null;
      target.listViewCaching = null;
      target.view = null;
      target.view1 = null;
      target.titleName = null;
      target.relive = null;
      target.textLocal = null;
      target.scrollView = null;
      localVideoView.setOnClickListener(null);
    }
  }
}
