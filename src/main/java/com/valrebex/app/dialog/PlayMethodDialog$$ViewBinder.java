/*
 * Binds a PlayMethodDialog: the image view goes into the dialog's field, while the close and
 * know-more views get no field and instead receive debounced click listeners that both call the
 * dialog's single onClick. The unbinder keeps those two views only to remove their listeners.
 * unbind also nulls the image field and clears the dialog reference, and calling it twice throws.
 */
package com.valrebex.app.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class PlayMethodDialog$$ViewBinder<T extends PlayMethodDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
      target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
      // The text says only 'method' because this view is found solely to attach a listener; if it
      // is absent, findRequiredView throws.
      view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
      unbinder.closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.know_more, "method 'onClick'");
      // This is the same onClick as the close view, and the dialog tells the two apart by view id.
      unbinder.knowMoreView = view;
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

  protected static class InnerUnbinder<T extends PlayMethodDialog> implements Unbinder {
    private T target;

    View closeView;

    View knowMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
      closeView.setOnClickListener(null);
      knowMoreView.setOnClickListener(null);
    }
  }
}
