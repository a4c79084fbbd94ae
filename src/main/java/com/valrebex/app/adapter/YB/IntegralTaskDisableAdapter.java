/*
 * Binds the same task row as the claimable adapter, but the state button is always gray and only
 * its text changes, to finished or not finished by isFinish. No claim state is shown.
 */
package com.valrebex.app.adapter.YB;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.bean.YB.TaskBean;
import com.valrebex.app.utils.ColorUtils;

import java.util.List;

public class IntegralTaskDisableAdapter extends CommonAdapter<TaskBean> {

    private Context context;

    public IntegralTaskDisableAdapter(Context context, List<TaskBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, TaskBean bean) {
        try {

            // Index 4 of the theme colors is the title text color.
            int[] ints = ColorUtils.getThemeColors(context);
            holder.setTextColor(R.id.tv_task_title,ints[4]);

            holder.setText(R.id.tv_task_title, bean.getIntegralTypeName());
            // A reward of 10 shows "+10Y币".
            holder.setText(R.id.tv_hint_integral, "+" + bean.getIntegral() + "Y币");
            holder.setText(R.id.tv_integral_task_hint, bean.getTaskHint());
            holder.setImageResource(R.id.iv_task, bean.getIcon());

            if (bean.isFinish()) {
                holder.setText(R.id.tv_task_operate, "已完成");
                holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.text_bottom));
                holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_gray));
            } else {
                holder.setText(R.id.tv_task_operate, "未完成");
                holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.text_bottom));
                holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_gray));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
