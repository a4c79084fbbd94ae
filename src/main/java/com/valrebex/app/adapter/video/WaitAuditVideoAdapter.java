/*
 * Shows videos awaiting review as item_hot_play rows with a preview image, a theme-tinted title,
 * an upload line, an optional Glide-loaded ad banner and a divider under the last row. Each holder
 * keeps the Glide target of its ad request, so the next bind of that holder can cancel it before
 * starting another. Ad taps go with the row position to the
 * RecyclerViewAdapter.OnItemClickListener given to setItemClickListener; setShowBottom only stores
 * a flag for later binds.
 */
package com.valrebex.app.adapter.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.adapter.RecyclerViewAdapter;
import com.valrebex.app.bean.video.WaitAuditVideoBean;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class WaitAuditVideoAdapter extends RecyclerView.Adapter<WaitAuditVideoAdapter.ViewHolder> {

    private final Context context;
    private List<WaitAuditVideoBean.ResObjBean> mDataList;
    private final LayoutInflater inflater;
    private RecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private boolean isShowBottom;

    public WaitAuditVideoAdapter(Context context, List<WaitAuditVideoBean.ResObjBean> dataList) {
        this.context = context;
        this.mDataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setShowBottom(boolean showBottom) {
        // Only stored; no rows are refreshed until they are bound again.
        isShowBottom = showBottom;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // theme[4] needs at least five entries, and nothing in this method catches an exception.
        int[] theme = ColorUtils.getThemeColors(context);
        holder.videoTitle.setTextColor(theme[4]);

        WaitAuditVideoBean.ResObjBean bean = mDataList.get(position);

        Utils.setGlideImage(context, Utils.getIconUrl(context) + bean.getPreviewImgUrl(), holder.previewImg);

        // The upload line needs a non-null creation time; splitting on a space keeps the text
        // before the first space, and a value with no space is shown whole.
        holder.videoTitle.setText(bean.getVideoTitle());
        // only the date part of the creation time is shown
        holder.playCount.setText("上传于" + bean.getCreateTime().split(" ")[0]);

        // Cancels the request started by this holder's previous bind, so a late bitmap from
        // another row cannot resize or fill this ad view; the field is then reset, so a row
        // without an ad keeps no target.
        Glide.with(context).clear(holder.adTarget);
        holder.adTarget = null;
        if (bean.getAdInfo() != null && !TextUtils.isEmpty(bean.getAdInfo().getJumpUrl())) {
            holder.ad.setVisibility(View.VISIBLE);
            // The returned target is stored so the next bind of this holder can clear it.
            holder.adTarget = Glide.with(context).asBitmap().load(bean.getAdInfo().getImgUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ad.getLayoutParams();

                    // ad height follows half the bitmap height, in dp
                    params.height = Utils.dip2px(context, resource.getHeight() / 2);

                    // Example: a bitmap 400 pixels tall gives 400 / 2 = 200, which dip2px
                    // converts; the cast above requires the ad's parent to be a LinearLayout.
                    holder.ad.setLayoutParams(params);

                    holder.ad.setImageBitmap(resource);

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // Runs when the request is cleared, so the old bitmap is swapped for the
                    // placeholder and not left on a reused row.
                    holder.ad.setImageDrawable(placeholder);
                }
            });
        } else {
            holder.ad.setVisibility(View.GONE);
        }

        // The divider shows only under the last row and only while isShowBottom is true.
        if (position == mDataList.size() - 1 && isShowBottom) {
            holder.baseLine.setVisibility(View.VISIBLE);
        } else {
            holder.baseLine.setVisibility(View.GONE);
        }

        // Set on every bind, even when the ad is hidden, capturing this bind's position; a
        // listener must be set before an ad is tapped.
        holder.ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, holder.ad);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_hot_play, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView previewImg;
        private TextView videoTitle;
        private TextView playCount;
        private RoundedImageView ad;
        private LinearLayout baseLine;
        /**
         * Holds the ad request of the row this holder last bound, or null when that row had no ad.
         */
        private SimpleTarget<Bitmap> adTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            previewImg = itemView.findViewById(R.id.preview_img);
            videoTitle = itemView.findViewById(R.id.video_title);
            playCount = itemView.findViewById(R.id.play_count);
            ad = itemView.findViewById(R.id.ad);
            baseLine = itemView.findViewById(R.id.base_line);
        }
    }

    public void setItemClickListener(RecyclerViewAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
