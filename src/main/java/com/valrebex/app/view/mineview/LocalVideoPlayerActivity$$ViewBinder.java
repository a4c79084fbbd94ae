/*
 * Binds the three views of the local video player screen to fields of the target activity and
 * returns an unbinder that clears them again. bind looks up each view by id in source, casts it to
 * the field's type and stores it on target. The unbinder keeps the target so that unbind can null
 * the same fields, and it can run only once.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.video.LocalControlVideo;

public class LocalVideoPlayerActivity$$ViewBinder<T extends LocalVideoPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LocalVideoPlayerActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure message. castView then checks the view's type against
    // LocalControlVideo.
    target.detailPlayer = (LocalControlVideo) finder.castView((View) finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'"), R.id.detail_player, "field 'detailPlayer'");
    target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'"), R.id.frame_layout, "field 'frameLayout'");
    target.layoutTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
    return unbinder;
  }

  protected LocalVideoPlayerActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LocalVideoPlayerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because the first one nulled target below.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.detailPlayer = null;
      target.frameLayout = null;
      target.layoutTop = null;
    }
  }
}
