/*
 * Wires a HelpCenterDialog to its views: bind finds each required view by id, casts it into the
 * dialog's field and routes clicks on the close icon to the dialog's onClick. The returned
 * unbinder keeps the close view so it can remove that listener later. unbind nulls every field,
 * clears the listener and forgets the dialog, and a second call throws.
 */
package com.valrebex.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class HelpCenterDialog$$ViewBinder<T extends HelpCenterDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
      target.liner = finder.castView(view, R.id.liner, "field 'liner'");
      view = finder.findRequiredView(source, R.id.problem_name, "field 'problemName'");
      target.problemName = finder.castView(view, R.id.problem_name, "field 'problemName'");
      view = finder.findRequiredView(source, R.id.problem_answer, "field 'problemAnswer'");
      target.problemAnswer = finder.castView(view, R.id.problem_answer, "field 'problemAnswer'");
      // The close view is both stored in a field and given a click handler, so it is also kept on
      // the unbinder. A missing or wrongly typed view makes findRequiredView or castView throw,
      // which stops binding part way.
      view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
      target.close = finder.castView(view, R.id.close, "field 'close'");
      unbinder.closeView = view;
      // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
      // rapid taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fabulous, "field 'fabulous'");
      target.fabulous = finder.castView(view, R.id.fabulous, "field 'fabulous'");
      view = finder.findRequiredView(source, R.id.trample, "field 'trample'");
      target.trample = finder.castView(view, R.id.trample, "field 'trample'");
      // view and view1 are declared as plain View, so no cast is needed.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
      return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

  protected static class InnerUnbinder<T extends HelpCenterDialog> implements Unbinder {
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
      target.liner = null;
      target.problemName = null;
      target.problemAnswer = null;
      closeView.setOnClickListener(null);
      target.close = null;
      target.fabulous = null;
      target.trample = null;
      target.view = null;
      target.view1 = null;
    }
  }
}
