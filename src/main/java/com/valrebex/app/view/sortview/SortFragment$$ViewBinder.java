/*
 * Connects a SortFragment to its inflated layout and later disconnects it. bind looks up each
 * required view by id in the given source through the Finder, casts it to the field's type and
 * stores it on the fragment. The back icon and the search bar also get debounced click listeners
 * that forward to the fragment's handlers. bind returns an InnerUnbinder that remembers those two
 * clickable views, so unbind can detach their listeners and null every field set here.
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

public class SortFragment$$ViewBinder<T extends SortFragment> implements ViewBinder<T>
{
	@Override
	public Unbinder bind(Finder finder, final T target, Object source)
	{
		// The unbinder is created first so the two clickable views can be recorded on it as they
		// are found.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The description string names the field and the handler for the library's error message
		// when the id is absent from the layout; a missing required view stops the bind with an
		// exception.
		view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
		// Kept on the unbinder as a plain View so unbind can reach it to remove the listener
		// without going through the fragment's typed field.
		unbinder.ivBackView = view;
		// DebouncingOnClickListener ignores a click that arrives too soon after a previous one, so
		// a fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.typeRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.type_recycler, "field 'typeRecycler'"), R.id.type_recycler, "field 'typeRecycler'");
		target.tagRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.tag_recycler, "field 'tagRecycler'"), R.id.tag_recycler, "field 'tagRecycler'");
		target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
		target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
		target.relative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
		// lineView is declared as a plain View, so the found view is stored without a cast.
		target.lineView = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
		// Same pattern as the back icon: the search bar is both a bound field and a click source
		// routed to onClick(View).
		view = (View) finder.findRequiredView(source, R.id.liner_search, "field 'linerSearch' and method 'onClick'");
		target.linerSearch = (MyLinearLayout) finder.castView(view, R.id.liner_search, "field 'linerSearch'");
		unbinder.linerSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
		target.liner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
		target.radio0 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio0, "field 'radio0'"), R.id.radio0, "field 'radio0'");
		target.radio1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio1, "field 'radio1'"), R.id.radio1, "field 'radio1'");
		target.radio2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio2, "field 'radio2'"), R.id.radio2, "field 'radio2'");
		target.linerType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner_type, "field 'linerType'"), R.id.liner_type, "field 'linerType'");
		target.linerTag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner_tag, "field 'linerTag'"), R.id.liner_tag, "field 'linerTag'");
		target.linerSort = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner_sort, "field 'linerSort'"), R.id.liner_sort, "field 'linerSort'");
		target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
		return unbinder;
	}

	/**
	 * Hook that supplies the unbinder; a subclass can override it to return an InnerUnbinder
	 * subclass that clears extra state in unbind(T).
	 */
	protected InnerUnbinder<T> createUnbinder(T target)
	{
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the fragment and the two views that carry listeners until unbind is called once.
	 */
	protected static class InnerUnbinder<T extends SortFragment> implements Unbinder
	{
		private T target;

		View ivBackView;
		View linerSearchView;

		protected InnerUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			// A null target means unbind already ran, so a second call fails with an exception
			// instead of touching the views again.
			if(target == null)
				throw new IllegalStateException("Bindings already cleared.");
			// Fields are cleared before target is dropped, because the overridable unbind(T) needs
			// the reference.
			unbind(target);
			target = null;
		}

		protected void unbind(T target)
		{
			// Removing the listener breaks the view's hold on the fragment through the anonymous
			// listener that captured target.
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
