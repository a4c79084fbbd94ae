/*
 * Connects SortActivity's layout to its fields. bind looks up each required view by id, casts it
 * to the field's type and stores it on the activity, then attaches debounced click listeners to
 * the back icon and the search row. It returns an InnerUnbinder that keeps those two clickable
 * views, so unbind can detach their listeners and null every bound field.
 */
package com.valrebex.app.view.sortview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortActivity$$ViewBinder<T extends SortActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Finder uses the description string, which names the field and the handler methods, when the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // A back tap runs onViewClicked and then onClick, in that order, and onClick is the one that
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    // Each remaining view is found and cast in one expression. These fields get no listener, so
    // nothing is kept on the unbinder for them.
    target.typeRecycler = finder.castView(finder.findRequiredView(source, R.id.type_recycler, "field 'typeRecycler'"), R.id.type_recycler, "field 'typeRecycler'");
    target.tagRecycler = finder.castView(finder.findRequiredView(source, R.id.tag_recycler, "field 'tagRecycler'"), R.id.tag_recycler, "field 'tagRecycler'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.relative = finder.castView(finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
    // lineView is typed as a plain View, so no cast is needed.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    view = finder.findRequiredView(source, R.id.liner_search, "field 'linerSearch' and method 'onClick'");
    target.linerSearch = finder.castView(view, R.id.liner_search, "field 'linerSearch'");
    unbinder.linerSearchView = view;
    // The search row routes only to onClick, which tells it apart from the back icon by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.liner = finder.castView(finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.radio0 = finder.castView(finder.findRequiredView(source, R.id.radio0, "field 'radio0'"), R.id.radio0, "field 'radio0'");
    target.radio1 = finder.castView(finder.findRequiredView(source, R.id.radio1, "field 'radio1'"), R.id.radio1, "field 'radio1'");
    target.radio2 = finder.castView(finder.findRequiredView(source, R.id.radio2, "field 'radio2'"), R.id.radio2, "field 'radio2'");
    target.linerType = finder.castView(finder.findRequiredView(source, R.id.liner_type, "field 'linerType'"), R.id.liner_type, "field 'linerType'");
    target.linerTag = finder.castView(finder.findRequiredView(source, R.id.liner_tag, "field 'linerTag'"), R.id.liner_tag, "field 'linerTag'");
    target.linerSort = finder.castView(finder.findRequiredView(source, R.id.liner_sort, "field 'linerSort'"), R.id.liner_sort, "field 'linerSort'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SortActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can clear the listeners set in bind.
     */
    View ivBackView;

    View linerSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled. After this the activity has no bound
     * views, so code that still reads these fields sees null.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.typeRecycler = null;
      target.tagRecycler = null;
      target.listView = null;
      target.refreshLayout = null;
      target.relative = null;
      target.lineView = null;
      linerSearchView.setOnClickListener(null);
      target.linerSearch = null;
      target.titleName = null;
      target.liner = null;
      target.radio0 = null;
      target.radio1 = null;
      target.radio2 = null;
      target.linerType = null;
      target.linerTag = null;
      target.linerSort = null;
      target.radioGroup = null;
    }
  }
}
