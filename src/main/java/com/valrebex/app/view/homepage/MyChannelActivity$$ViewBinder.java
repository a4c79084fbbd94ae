/*
 * Connects the views of MyChannelActivity's layout to its fields and routes clicks on two of them
 * to its onClick, returning an unbinder that undoes the work. bind looks up each required view by
 * id under source, casts it to the field's type and assigns it. The edit-label and close views
 * also get click listeners, and they are stored in the unbinder so those listeners can be removed
 * later. unbind is meant to be called once after bind, and a second call throws.
 */
package com.valrebex.app.view.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.HandyForGridView;

@SuppressWarnings({"unchecked","UnusedParameters"})
public class MyChannelActivity$$ViewBinder<T extends MyChannelActivity> implements ViewBinder<T> {
  // source is the root the finder searches, and findRequiredView throws with the quoted
  // description when an id is absent from the layout.
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // A protected hook, so a subclass can return an InnerUnbinder subclass that clears extra
    // bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.handyGridView = finder.castView(finder.<View>findRequiredView(source, R.id.handy_grid_view, "field 'handyGridView'"), R.id.handy_grid_view, "field 'handyGridView'");
    target.recommendGridView = finder.castView(finder.<View>findRequiredView(source, R.id.recommend_grid, "field 'recommendGridView'"), R.id.recommend_grid, "field 'recommendGridView'");
    target.outLayout = finder.castView(finder.<View>findRequiredView(source, R.id.out_layout, "field 'outLayout'"), R.id.out_layout, "field 'outLayout'");
    // One lookup serves both the textEdit field and its click listener.
    view = finder.findRequiredView(source, R.id.text_edit, "field 'textEdit' and method 'onClick'");
    target.textEdit = finder.castView(view, R.id.text_edit, "field 'textEdit'");
    unbinder.textEditView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tips = finder.castView(finder.<View>findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
    target.textView1 = finder.castView(finder.<View>findRequiredView(source, R.id.text_view1, "field 'textView1'"), R.id.text_view1, "field 'textView1'");
    target.textView = finder.castView(finder.<View>findRequiredView(source, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'");
    target.scrollView = finder.castView(finder.<View>findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    // The close view is bound only for its click, so it is kept in the unbinder and never assigned
    // to a field.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  // Holds the target until unbind, and a null target marks the bindings as already cleared.
  protected static class InnerUnbinder<T extends MyChannelActivity> implements Unbinder {
    private T target;

    View textEditView;
    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the activity after unbinding.
      this.target = null;
    }

    protected void unbind(T target) {
      target.handyGridView = null;
      target.recommendGridView = null;
      target.outLayout = null;
      // The listener is detached through the stored view, because the activity's own fields are
      // being nulled.
      textEditView.setOnClickListener(null);
      target.textEdit = null;
      target.tips = null;
      target.textView1 = null;
      target.textView = null;
      target.scrollView = null;
      closeView.setOnClickListener(null);
    }
  }
}
