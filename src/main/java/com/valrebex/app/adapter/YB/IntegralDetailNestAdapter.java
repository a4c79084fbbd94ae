/*
 * Binds one point record: type name in the theme color, a signed amount colored by sign, the time,
 * and a play button only for records tied to a video.
 */
package com.valrebex.app.adapter.YB;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.mode.InteralRecordInfo;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;

import java.util.List;

public class IntegralDetailNestAdapter extends CommonAdapter<InteralRecordInfo.ResObjBean> {

    private Context context;

    public IntegralDetailNestAdapter(Context context, List<InteralRecordInfo.ResObjBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, InteralRecordInfo.ResObjBean bean) {
        // Index 4 colors the type name and index 1 the background of the divider view.
        int[] ints = ColorUtils.getThemeColors(context);
        holder.setTextColor(R.id.type_name, ints[4]);
        holder.setBackgroundColor(R.id.view,ints[1]);

        holder.setText(R.id.type_name, bean.getIntegralTypeName());
        // Only values above zero get a "+" and the first color; e.g. 5 shows "+5", while 0 shows
        // "0" and -3 shows "-3", both in the second color.
        if (bean.getIntegral() > 0) {
            holder.setText(R.id.integral, "+" + bean.getIntegral());
            holder.setTextColor(R.id.integral, ContextCompat.getColor(mContext, R.color.tabs_color));
        } else {
            holder.setText(R.id.integral, String.valueOf(bean.getIntegral()));
            holder.setTextColor(R.id.integral, ContextCompat.getColor(mContext, R.color.text_folowed));
        }

        holder.setText(R.id.time, bean.getCreateTime());

        // The play button appears only when the type name contains one of these two substrings;
        // tapping it opens the player with videoInfoId narrowed to int.
        if (bean.getIntegralTypeName().contains("观看") || bean.getIntegralTypeName().contains("打赏回扣")) {
            holder.setVisible(R.id.iv_play, true);
            holder.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigation.navigateVideoPlayer(mContext, v, (int) bean.getVideoInfoId());
                }
            });
        } else {
            // Hidden explicitly because reused rows may still have it visible from an earlier
            // record.
            holder.setVisible(R.id.iv_play, false);
        }


    }
}
