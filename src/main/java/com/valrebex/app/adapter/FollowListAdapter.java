/*
 * Binds one user row in a follow list with the same fields as the fan list, plus a follow button
 * whose text, color and background follow the entry's followed flag. Tapping the button only posts
 * a FollowEvent carrying the user's id and row position; this adapter changes neither the flag nor
 * the row. Exceptions during binding are printed and leave the row partly bound.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.valrebex.app.R;
import com.valrebex.app.bean.mevent.FollowEvent;
import com.valrebex.app.mode.FollowListInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class FollowListAdapter extends CommonAdapter<FollowListInfo.ResObjBean> {

    private Context context;

    public FollowListAdapter(Context context, List<FollowListInfo.ResObjBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(final com.common.lib_adapter.supportadapter.ViewHolder holder, final FollowListInfo.ResObjBean bean) {
        try {
            // Colors at indexes 0, 3 and 4 are used, so an array of fewer than five entries ends
            // binding through the catch.
            int[] colors = ColorUtils.getThemeColors(context);
            holder.setBackgroundColor(R.id.frame,colors[0]);
            holder.setBackgroundColor(R.id.view,colors[3]);
            holder.setTextColor(R.id.tv_nick_name,colors[4]);

            Utils.setHeadGlideImage(mContext, Utils.getIconUrl(mContext)+bean.getHeadUrl(), (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_nick_name, bean.getNickName());
            String tag = "";
            // Tags are joined as "#tag " each, so ["a", "b"] becomes "#a #b ".
            for (int i = 0; i < bean.getTags().size(); i++)
                tag += "#" + bean.getTags().get(i) + " ";
            holder.setText(R.id.tv_tag, tag);
            holder.setText(R.id.tv_person_data, bean.getVideoCount() + "个视频" + "  " + bean.getFunsCount() + "个粉丝");

            //是否关注
            if (bean.isFollowed()) {
                // Both branches set the text, color and background, so a reused view never keeps
                // the other state's look.
                holder.setText(R.id.tv_follow, "取消关注");
                holder.setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_folowed));
                holder.setBackground(R.id.tv_follow, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_gray));
            } else {
                holder.setText(R.id.tv_follow, "关注");
                holder.setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext,  R.color.white));
                holder.setBackground(R.id.tv_follow, ContextCompat.getDrawable(mContext, R.drawable.bg_follow_red));
            }

            holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowEvent event = new FollowEvent();
                    event.setId(bean.getCustomerId());
                    // The position is read when the button is tapped, not when the row is bound,
                    // so it matches the row's place at that moment.
                    event.setPosition(holder.getAdapterPosition());
                    EventBusUtils.postEvent(event);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
