/*
 * Lists picked feedback pictures as local file paths loaded with Glide. An empty-string entry in
 * the last position shows an add-picture icon. Only the row at deletePosition shows a delete
 * button. Tapping it removes that item, resets deletePosition to -1 and posts event 0x64 through
 * EventBusUtils.
 */
package com.valrebex.app.adapter.mine;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.utils.EventBusUtils;

import java.io.File;
import java.util.List;

/**
 * 反馈图片
 */
public class FeedbackPictureAdapter extends CommonAdapter<String> {
    /**
     * -1 matches no adapter position, so no delete button shows until setDeletePosition is called.
     */
    private int deletePosition = -1;

    public FeedbackPictureAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setDeletePosition(int pos) {
        deletePosition = pos;
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        if (!TextUtils.isEmpty(item)) {
            Glide.with(mContext).load(new File(item)).into((ImageView) holder.getView(R.id.iv_picture));
        } else if (TextUtils.isEmpty(item) && holder.getAdapterPosition() == (getItemCount() - 1)) {
            holder.setImageDrawable(R.id.iv_picture
                    , ContextCompat.getDrawable(mContext, R.mipmap.icon_add_picture));
        }
        if (deletePosition == holder.getAdapterPosition()) {
            holder.setVisible(R.id.iv_delete, true);
            holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed by the stored deletePosition, not by this holder's
                    // current position.
                    remove(deletePosition);
                    deletePosition = -1;
                    EventBusUtils.postEvent(0x64);
                }
            });
        } else {
            holder.setVisible(R.id.iv_delete, false);
        }
    }
}
