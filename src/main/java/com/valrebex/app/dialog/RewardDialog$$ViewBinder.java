/*
 * Attaches a RewardDialog to its views: bind finds the grid, the input field, the text view and
 * the custom linear layout by id, casts each to its field's type and stores it on the dialog. None
 * of these views get listeners, so the unbinder holds only the dialog. unbind nulls the four
 * fields and then the reference, and a second call throws IllegalStateException.
 */
package com.valrebex.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;

public class RewardDialog$$ViewBinder<T extends RewardDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
      target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
      view = finder.findRequiredView(source, R.id.edit_reward, "field 'editReward'");
      target.editReward = finder.castView(view, R.id.edit_reward, "field 'editReward'");
      view = finder.findRequiredView(source, R.id.reward_text, "field 'rewardText'");
      target.rewardText = finder.castView(view, R.id.reward_text, "field 'rewardText'");
      view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
      // castView checks the found view against the field type MyLinearLayout, so a different
      // layout class under R.id.liner fails here.
      target.liner = finder.castView(view, R.id.liner, "field 'liner'");
      return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

  protected static class InnerUnbinder<T extends RewardDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      // The reference is cleared after the fields are nulled, so the null check above blocks any
      // repeat.
      this.target = null;
    }

    protected void unbind(T target) {
      target.gridView = null;
      target.editReward = null;
      target.rewardText = null;
      target.liner = null;
    }
  }
}
