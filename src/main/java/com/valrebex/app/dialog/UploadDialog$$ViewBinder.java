/*
 * Binds an UploadDialog, which has no view fields: bind only finds the close view and gives it a
 * debounced click listener that calls the dialog's onClick. The unbinder keeps that view so unbind
 * can clear the listener, then forgets the dialog. Calling unbind twice throws.
 */
package com.valrebex.app.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class UploadDialog$$ViewBinder<T extends UploadDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      // Throws if the layout has no R.id.close, since the view is required to attach the listener.
      view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
      unbinder.closeView = view;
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

  protected static class InnerUnbinder<T extends UploadDialog> implements Unbinder {
    private T target;

    View closeView;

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
      closeView.setOnClickListener(null);
    }
  }
}
