/*
 * Connects a CheckDoalog to its layout for Butter Knife: bind looks up the radio group in the
 * given source, casts it and stores it in the dialog's field, then returns an unbinder that holds
 * the dialog. Calling unbind clears the field and drops the reference, so it works only once.
 */
package com.valrebex.app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class CheckDoalog$$ViewBinder<T extends CheckDoalog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      // findRequiredView throws if the source has no view with this id, and the quoted text names
      // the field in that error.
      view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
      target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
      return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

  protected static class InnerUnbinder<T extends CheckDoalog> implements Unbinder {
    private T target;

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
      target.radioGroup = null;
    }
  }
}
