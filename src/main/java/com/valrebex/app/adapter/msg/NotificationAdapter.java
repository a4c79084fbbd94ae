/*
 * Binds message-center notices, showing a title, a time and an icon loaded from the notice image
 * path. The content goes into both a short and a long text view. A tap on tv_look swaps which of
 * the two content views is visible and sets the matching label, so the expanded state lives only
 * in the row's own views. Theme colour index 4 is applied to the title and content text on every
 * bind.
 */
package com.valrebex.app.adapter.msg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.mode.MessageCenterInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class NotificationAdapter extends CommonAdapter<MessageCenterInfo.ResObjBean> {
    private Context context;
    /**
     * Holds four icons, read through getIcon.
     */
    private int[] icons = new int[]{
            R.mipmap.icon_msg_notification,
            R.mipmap.icon_msg_integral,
            R.mipmap.icon_msg_deal,
            R.mipmap.icon_msg_feedback};

    public NotificationAdapter(Context context, List<MessageCenterInfo.ResObjBean> datas, int resourceId) {
        super(context, datas, resourceId);
        this.context=context;
    }

    /**
     * Converts a one-based position to an array index and treats 0 as 1; for example, 0 and 1 both
     * give icons[0], and 4 gives icons[3]. Values above 4 throw ArrayIndexOutOfBoundsException.
     */
    private int getIcon(int postion) {
        return icons[postion > 0 ? postion - 1 : 0];
    }

    @Override
    public void convert(final ViewHolder viewHolder, MessageCenterInfo.ResObjBean bean) {
        try {
            int[] colors= ColorUtils.getThemeColors(context);
            viewHolder.setTextColor(R.id.tv_long_content,colors[4]);
            viewHolder.setTextColor(R.id.tv_short_content,colors[4]);
            viewHolder.setTextColor(R.id.tv_msg_title,colors[4]);

            viewHolder.setText(R.id.tv_msg_title, bean.getNoticeTitle());
            viewHolder.setText(R.id.tv_short_content, bean.getNoticeContent());
            viewHolder.setText(R.id.tv_long_content, bean.getNoticeContent());
            viewHolder.setText(R.id.tv_time, bean.getCreateTime());

            Utils.setGlideImage(mContext,Utils.getCompleteImgUrl(mContext,bean.getNoticeImageUrl()),(ImageView)viewHolder.getView(R.id.iv_icon));

            // Toggles between the short and the full notice text
            viewHolder.setOnClickListener(R.id.tv_look, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The long view's current visibility serves as the state. If it is visible the
                    // tap collapses to the short text; otherwise it expands to the full text.
                    if (viewHolder.getView(R.id.tv_long_content).getVisibility() == View.VISIBLE) {
                        viewHolder.setText(R.id.tv_look, "查看全部");
                        viewHolder.setVisible(R.id.tv_short_content, true);
                        viewHolder.setVisible(R.id.tv_long_content, false);
                    } else {
                        viewHolder.setText(R.id.tv_look, "收起信息");
                        viewHolder.setVisible(R.id.tv_short_content, false);
                        viewHolder.setVisible(R.id.tv_long_content, true);
                    }
                }
            });
        } catch (Exception e) {

        }

    }
}
