/*
 * Binds InviteHomeActivity for ButterKnife. bind stores the required image_view in imageView and
 * attaches debounced click listeners to save_album and title_left, both of which call
 * target.onClick. Those two views are kept only on the returned InnerUnbinder. Its single allowed
 * unbind call removes their listeners and clears imageView.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class InviteHomeActivity$$ViewBinder<T extends InviteHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'");
    // Looked up only for its click binding. The activity has no field for it, so the description
    // names just the method.
    view = (View) finder.findRequiredView(source, R.id.save_album, "method 'onClick'");
    unbinder.saveAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    unbinder.titleLeftView = view;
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

  protected static class InnerUnbinder<T extends InviteHomeActivity> implements Unbinder {
    private T target;

    /**
     * Kept so unbind(T) can detach the listener, since no field on the activity refers to this
     * view.
     */
    View saveAlbumView;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
      saveAlbumView.setOnClickListener(null);
      titleLeftView.setOnClickListener(null);
    }
  }
}
