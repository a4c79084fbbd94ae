/*
 * Binds video rows for picking one video: thumbnail, title and duration, with a check mark shown
 * only on the row whose adapter position equals the stored checkPosition.
 */
package com.valrebex.app.adapter.YB;

import android.content.Context;
import android.widget.ImageView;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class SelectTopVideoAdapter extends CommonAdapter<UserVideoListInfo.ResObjBean> {
    /**
     * -1 marks no row as checked.
     */
    private int checkPosition = -1;

    public SelectTopVideoAdapter(Context context, List<UserVideoListInfo.ResObjBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);

    }

    /**
     * Only stores the position; rows are not redrawn until the caller refreshes the list.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    @Override
    public void convert(ViewHolder holder, UserVideoListInfo.ResObjBean bean) {
        try {
        // The preview path is expanded to a full URL before loading into the thumbnail.
        Utils.setGlideImage(mContext, Utils.getCompleteImgUrl(mContext,bean.getPreviewImgUrl()), (ImageView) holder.getView(R.id.iv_video_thumb));
        holder.setText(R.id.tv_title, bean.getVideoTitle());
        holder.setText(R.id.tv_video_duration, bean.getVideoDuration());

            // Compares against the holder's current adapter position, so the check mark follows
            // position, not the bean.
            if (checkPosition == holder.getAdapterPosition()) {
                holder.setVisible(R.id.ll_checkbox, true);
        }else {
                holder.setVisible(R.id.ll_checkbox, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
