/*
 * Binds one claimable task row: title in the theme color, a "+N Y币" reward, a hint and an icon,
 * then a state button. The button's state depends on the task type: BONUS_POINT tasks use timeOut,
 * all other types use isCanGet.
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

public class IntegralTaskAdapter extends CommonAdapter<TaskBean> {


    private Context context;

    public IntegralTaskAdapter(Context context, List<TaskBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, TaskBean bean) {
        try {

            // Index 4 of the theme colors is the title text color, as in the other adapters.
            int[] ints = ColorUtils.getThemeColors(context);
            holder.setTextColor(R.id.tv_task_title,ints[4]);

            holder.setText(R.id.tv_task_title, bean.getIntegralTypeName());
            // A reward of 10 shows "+10Y币".
            holder.setText(R.id.tv_hint_integral, "+" + bean.getIntegral() + "Y币");
            holder.setText(R.id.tv_integral_task_hint, bean.getTaskHint());
            // The icon is a drawable resource id stored in the bean.
            holder.setImageResource(R.id.iv_task, bean.getIcon());

            // For BONUS_POINT, a timed-out and unfinished task is claimable in red; a finished one
            // shows as claimed in gray; any other case shows as not claimable in gray.
            if ("BONUS_POINT".equals(bean.getIntegralType())) {
                if (bean.timeOut() && !bean.isFinish()) {
                    holder.setText(R.id.tv_task_operate, "立即领取");
                    holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.white));
                    holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_red));
                } else if (bean.isFinish()) {
                    holder.setText(R.id.tv_task_operate, "已领取");
                    holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.text_bottom));
                    holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_gray));
                } else {
                    holder.setText(R.id.tv_task_operate, "不可领取");
                    holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.text_bottom));
                    holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_gray));
                }
            } else {
                // For other types, a claimable and unfinished task shows red; a finished one gray;
                // otherwise it shows the "做任务" state, red with white text, rather than gray.
                if (bean.isCanGet() && !bean.isFinish()) {
                    holder.setText(R.id.tv_task_operate, "立即领取");
                    holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.white));
                    holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_red));
                } else if (bean.isFinish()) {
                    holder.setText(R.id.tv_task_operate, "已领取");
                    holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.text_bottom));
                    holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_gray));
                } else {
                    holder.setText(R.id.tv_task_operate, "做任务");
                    holder.setTextColor(R.id.tv_task_operate, ContextCompat.getColor(mContext, R.color.white));
                    holder.setBackground(R.id.tv_task_operate, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_red));
                }
            }
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, so the row keeps whatever was
            // set before the failure.
            e.printStackTrace();
        }
    }
}
