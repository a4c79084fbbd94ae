/*
 * Binds one user row in a fan list: theme colors, an avatar loaded from the icon base URL joined
 * with the user's head path, the nickname, a tag line, and video and fan counts. Any exception
 * during binding is printed, and the row stays as far as binding got.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.valrebex.app.R;
import com.valrebex.app.mode.FollowListInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class FansListAdapter extends CommonAdapter<FollowListInfo.ResObjBean> {

    private Context context;

    public FansListAdapter(Context context, List<FollowListInfo.ResObjBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(final com.common.lib_adapter.supportadapter.ViewHolder holder, final FollowListInfo.ResObjBean bean) {
        try {
            // Indexes 0, 3 and 4 are used, so the array needs at least five colors.
            int[] colors = ColorUtils.getThemeColors(context);
            holder.setBackgroundColor(R.id.frame,colors[0]);
            holder.setBackgroundColor(R.id.view,colors[3]);
            holder.setTextColor(R.id.tv_nick_name,colors[4]);
            Utils.setHeadGlideImage(mContext, Utils.getIconUrl(mContext)+bean.getHeadUrl(), (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_nick_name, bean.getNickName());
            String tag = "";
            // Each tag becomes "#tag " with a trailing space, so ["a", "b"] gives "#a #b ".
            for (int i = 0; i < bean.getTags().size(); i++)
                tag += "#" + bean.getTags().get(i) + " ";

            holder.setText(R.id.tv_tag, tag);
            holder.setText(R.id.tv_person_data, bean.getVideoCount() + "个视频" + "  " + bean.getFunsCount() + "个粉丝");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
