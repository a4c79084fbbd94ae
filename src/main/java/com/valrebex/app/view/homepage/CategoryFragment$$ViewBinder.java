/*
 * Wires a CategoryFragment to its layout. bind looks up four required views in the given source by
 * id, casts each one to its field's type and stores it on the fragment, then returns an
 * InnerUnbinder that holds that fragment. Calling unbind on it nulls the same four fields and
 * drops the fragment reference, so it can be called only once.
 */
package com.valrebex.app.view.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from a protected factory, so a subclass binder can return its own
        // InnerUnbinder subtype and still get these field assignments.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.net_error = finder.castView(finder.findRequiredView(source, R.id.net_error, "field 'net_error'"), R.id.net_error, "field 'net_error'");
        target.ivNoData = finder.castView(finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'"), R.id.iv_no_data, "field 'ivNoData'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CategoryFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first call, so a second unbind throws instead of
            // nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.refreshLayout = null;
            target.listView = null;
            target.net_error = null;
            target.ivNoData = null;
        }
    }
}
