/*
 * Binds a numbered list of the user's first comments on videos: rank, video title, comment text,
 * time and thumbnail. The submit button hands that row's comment to the optional listener.
 */
package com.valrebex.app.adapter.YB;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.bean.YB.UserFirstComment;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class SelectUserFirstCommentAdapter extends CommonAdapter<UserFirstComment> {

    /**
     * Optional; when it is unset, taps on the submit button do nothing.
     */
    private FirstCommnetListener firstCommnetListener;

    public void setFirstCommnetListener(FirstCommnetListener firstCommnetListener) {
        this.firstCommnetListener = firstCommnetListener;
    }


    public SelectUserFirstCommentAdapter(Context context, List<UserFirstComment> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, UserFirstComment bean) {
        try {

            // The rank is 1-based, so adapter position 0 shows "1".
            holder.setText(R.id.tv_sort, String.valueOf(holder.getAdapterPosition() + 1));
            holder.setText(R.id.tv_video_title, bean.getVideoTitle());
            holder.setText(R.id.tv_video_comment, bean.getContent());
            holder.setText(R.id.tv_comment_time, bean.getCreateTime());
            Glide.with(mContext).load(Utils.getCompleteImgUrl(mContext, bean.getPreviewImgUrl())).into((RoundedImageView) holder.getView(R.id.iv_video_thumb));

            // Set on every bind so a reused row submits its current bean, not an earlier one.
            holder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (firstCommnetListener != null) {
                        firstCommnetListener.isTop(bean);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isTop receives the comment whose submit button was tapped.
     */
    public interface FirstCommnetListener {
        void isTop(UserFirstComment userFirstComment);
    }
}
