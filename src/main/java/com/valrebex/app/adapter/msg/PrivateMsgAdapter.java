/*
 * Binds one row per private message, showing the sender's user name, the message text and its
 * time, with theme colour index 4 applied to the name and the text.
 */
package com.valrebex.app.adapter.msg;

import android.content.Context;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.bean.msg.PrivateMsgBean;
import com.valrebex.app.utils.ColorUtils;

import java.util.List;

public class PrivateMsgAdapter extends CommonAdapter<PrivateMsgBean> {
    private Context context;

    public PrivateMsgAdapter(Context context, List<PrivateMsgBean> datas, int resourceId) {
        super(context, datas, resourceId);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, PrivateMsgBean bean) {
        try {
            // The theme colours are read on every bind. An array with fewer than five entries
            // throws here, and the catch leaves the row unfilled.
            int[] colors= ColorUtils.getThemeColors(context);
            holder.setTextColor(R.id.tv_msg_title,colors[4]);
            holder.setTextColor(R.id.tv_content,colors[4]);
            holder.setText(R.id.tv_msg_title, bean.getUserName());
            holder.setText(R.id.tv_content, bean.getMessageContent());
            holder.setText(R.id.tv_time, bean.getMessageTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
