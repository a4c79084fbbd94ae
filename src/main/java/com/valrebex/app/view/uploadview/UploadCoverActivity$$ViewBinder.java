/*
 * Binds the upload cover screen's views and click handlers from a layout source, and returns an
 * Unbinder that undoes the binding. bind looks up each required view by id and casts it into the
 * matching field of the target. It then puts debouncing click listeners on the cover and close
 * views, and both forward to target.onclick. The Unbinder keeps those two views so it can remove
 * their listeners later. Calling unbind clears every bound field and both listeners, and a second
 * call throws.
 */
package com.valrebex.app.view.uploadview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class UploadCoverActivity$$ViewBinder<T extends UploadCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clicked views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description names the field in the error raised when the id is missing from the
    // source or the view has the wrong type.
    target.mFrameListView = finder.castView(finder.findRequiredView(source, R.id.video_frame_list, "field 'mFrameListView'"), R.id.video_frame_list, "field 'mFrameListView'");
    target.moveImage = finder.castView(finder.findRequiredView(source, R.id.move_image, "field 'moveImage'"), R.id.move_image, "field 'moveImage'");
    target.topImage = finder.castView(finder.findRequiredView(source, R.id.top_image, "field 'topImage'"), R.id.top_image, "field 'topImage'");
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.mHandlerLeft = finder.castView(finder.findRequiredView(source, R.id.mHandler, "field 'mHandlerLeft'"), R.id.mHandler, "field 'mHandlerLeft'");
    target.mPreview = finder.castView(finder.findRequiredView(source, R.id.preview, "field 'mPreview'"), R.id.preview, "field 'mPreview'");
    target.touchView = finder.findRequiredView(source, R.id.touch_view, "field 'touchView'");
    unbinder.coverView = finder.findRequiredView(source, R.id.cover, "method 'onclick'");
    // A debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap on cover runs onclick once.
    unbinder.coverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    unbinder.closeView = finder.findRequiredView(source, R.id.close, "method 'onclick'");
    unbinder.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UploadCoverActivity> implements Unbinder {
    private T target;

    View coverView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this rejects a second call instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields and listeners that bind set; a field added to bind must be nulled
     * here too.
     */
    protected void unbind(T target) {
      target.mFrameListView = null;
      target.moveImage = null;
      target.topImage = null;
      target.image = null;
      target.mHandlerLeft = null;
      target.mPreview = null;
      target.touchView = null;

      coverView.setOnClickListener(null);

      closeView.setOnClickListener(null);
    }
  }
}
