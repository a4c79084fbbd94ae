/*
 * Binds UploadActivity's view fields to their layout views by ID and sends clicks on four views
 * (release_video, close, text_edit, cover) to target.onclick. Each clickable view is also stored
 * in an InnerUnbinder, which later clears the fields and detaches those listeners. bind must run
 * before the activity touches any bound field, and unbind may run only once.
 */
package com.valrebex.app.view.uploadview;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.video.UploadControlView;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; unbind needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.detailPlayer = finder.castView(finder.<View>findRequiredView(source, R.id.detail_player, "field 'detailPlayer'"), R.id.detail_player, "field 'detailPlayer'");
    target.gridView = finder.castView(finder.<View>findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.editText = finder.castView(finder.<View>findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
    // One lookup serves both the field and the click handler, so the description names both uses
    // and a missing view reports each of them.
    View view = finder.findRequiredView(source, R.id.release_video, "field 'releasevideo' and method 'onclick'");
    target.releasevideo = finder.castView(view, R.id.release_video, "field 'releasevideo'");
    unbinder.releaseVideoView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onclick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_edit, "method 'onclick'");
    unbinder.textEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cover, "method 'onclick'");
    unbinder.coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UploadActivity> implements Unbinder {
    private T target;

    View releaseVideoView;

    View closeView;

    View textEditView;

    View coverView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled after clearing, so a second call throws instead of
      // acting on stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.detailPlayer = null;
      target.gridView = null;
      target.editText = null;
      // Listeners are removed through the stored views rather than target fields, because close,
      // text_edit and cover have no field on the activity.
      releaseVideoView.setOnClickListener(null);
      target.releasevideo = null;
      closeView.setOnClickListener(null);
      textEditView.setOnClickListener(null);
      coverView.setOnClickListener(null);
    }
  }
}
