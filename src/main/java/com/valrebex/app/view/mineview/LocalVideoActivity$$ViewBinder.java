/*
 * Binds LocalVideoActivity for ButterKnife. bind looks up the list, divider view, title and header
 * layout by id, casts them where the field type needs it and assigns them to the target. There are
 * no click bindings, so InnerUnbinder only has to null the four fields. A second unbind call
 * throws.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class LocalVideoActivity$$ViewBinder<T extends LocalVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    // Assigned without castView because the field is a plain View.
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.relive = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relive, "field 'relive'"), R.id.relive, "field 'relive'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LocalVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so repeating unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.view = null;
      target.titleName = null;
      target.relive = null;
    }
  }
}
