/*
 * Binds one titled group of point records, each holding its own nested vertical RecyclerView.
 * Every bind creates a fresh nested adapter, attaches it, and only then hands it the group's
 * records.
 */
package com.valrebex.app.adapter.YB;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.bean.YB.IntegralDetailBean;

import java.util.List;
import java.util.Objects;

public class IntegralDetailAdapter extends CommonAdapter<IntegralDetailBean> {

    /**
     * Overwritten on each bind, so it holds only the nested adapter of the most recently bound
     * row.
     */
    private IntegralDetailNestAdapter nestAdapter;

    public IntegralDetailAdapter(Context context, List<IntegralDetailBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, IntegralDetailBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());

        // Starts with no data; the records are supplied after the adapter is attached to the list.
        nestAdapter = new IntegralDetailNestAdapter(mContext, null, R.layout.item_interal_record);
        ((RecyclerView)holder.getView(R.id.rlv_integral_detail)).setLayoutManager(new LinearLayoutManager(mContext));
        // A tag keyed by the list's own id marks that a divider was already added, so a reused row
        // does not stack a second divider on each bind.
        if (holder.getView(R.id.rlv_integral_detail).getTag(R.id.rlv_integral_detail) == null) {
            DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.bg_custom_divider)));
            ((RecyclerView)holder.getView(R.id.rlv_integral_detail)).addItemDecoration(divider);
            holder.getView(R.id.rlv_integral_detail).setTag(R.id.rlv_integral_detail, divider);
        }
        ((RecyclerView)holder.getView(R.id.rlv_integral_detail)).setNestedScrollingEnabled(false);
        ((RecyclerView)holder.getView(R.id.rlv_integral_detail)).setHasFixedSize(true);
        ((RecyclerView)holder.getView(R.id.rlv_integral_detail)).setFocusable(false);
        ((RecyclerView)holder.getView(R.id.rlv_integral_detail)).setAdapter(nestAdapter);

        // Hands the group's records to the nested adapter attached above.
        nestAdapter.setDatas(bean.getRecords());
    }
}
