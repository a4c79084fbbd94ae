/*
 * Shows videos whose publication failed as rows of the item_hot_play layout: a preview image, a
 * title tinted from the theme colors, a failure line, an optional ad banner loaded through Glide,
 * a selection checkbox and a bottom divider. Callers set state first (setShowBottom, the public
 * flage field, setSelectedPosition), and onBindViewHolder reads it for each row; only
 * setSelectedPosition refreshes the list itself. Clicks on the ad or the row body go to the
 * RecyclerViewAdapter.OnItemClickListener given to setItemClickListener, with the row position and
 * the clicked view.
 */
package com.valrebex.app.adapter.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.adapter.RecyclerViewAdapter;
import com.valrebex.app.bean.video.VideoAuditFailBean;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class VideoAuditFailAdapter extends RecyclerView.Adapter<VideoAuditFailAdapter.ViewHolder> {

    private final Context context;
    private List<VideoAuditFailBean.ResObjBean> mDataList;
    private final LayoutInflater inflater;
    private RecyclerViewAdapter.OnItemClickListener onItemClickListener;
    /**
     * Read only during binding; setting it refreshes no rows, so set it before data is shown or
     * notify afterwards.
     */
    private boolean isShowBottom;

    public VideoAuditFailAdapter(Context context, List<VideoAuditFailBean.ResObjBean> dataList) {
        this.context = context;
        this.mDataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is printed, and the rest of this row's setup is skipped,
        // leaving the holder with whatever earlier steps or a previous row set.
        try {
            // theme[4] needs the returned array to hold at least five entries.
            int[] theme = ColorUtils.getThemeColors(context);
            holder.videoTitle.setTextColor(theme[4]);

            VideoAuditFailBean.ResObjBean bean = mDataList.get(position);

            Utils.setGlideImage(context, Utils.getIconUrl(context) + bean.getPreviewImgUrl(), holder.previewImg);

            holder.videoTitle.setText(bean.getVideoTitle());
            holder.playCount.setText("发布失败:" + bean.getMassagePrice());

            if (bean.getAdInfo() != null && !TextUtils.isEmpty(bean.getAdInfo().getJumpUrl())) {
                holder.ad.setVisibility(View.VISIBLE);
                // A fresh token per bind marks which request the ad view belongs to now; rebinding
                // the holder replaces it, and a row without an ad sets the tag to null.
                final Object adToken = new Object();
                holder.ad.setTag(adToken);
                Glide.with(context).asBitmap().load(bean.getAdInfo().getImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A bitmap that arrives after the holder was rebound finds a different tag
                        // and is dropped, so it never shows on the wrong row.
                        if (holder.ad.getTag() != adToken) {
                            return;
                        }
                        // The cast requires the ad view's parent to be a LinearLayout.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ad.getLayoutParams();

                        // ad height follows half the bitmap height, in dp
                        params.height = Utils.dip2px(context, resource.getHeight() / 2);

                        // Example: a bitmap 601 pixels tall gives 601 / 2 = 300 by integer
                        // division, and dip2px converts that value before it becomes the height.
                        holder.ad.setLayoutParams(params);

                        holder.ad.setImageBitmap(resource);

                    }
                });
            } else {
                holder.ad.setTag(null);
                holder.ad.setVisibility(View.GONE);
            }

            // Listeners are set on every bind, even when the ad is hidden, so each handler carries
            // the position of the holder's latest row.
            holder.ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position, holder.ad);
                }
            });

            holder.liner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position, holder.liner);
                }
            });

            // Only the row equal to sp is checked; with sp at -1 no position matches.
            if (position == sp) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // flage is public and read here on each bind, so a change shows only on rows bound
            // after it.
            if (flage) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // The divider shows only under the final row, and only when isShowBottom is set; an
            // empty list binds no rows.
            if (position == mDataList.size() - 1 && isShowBottom) {
                holder.baseLine.setVisibility(View.VISIBLE);
            } else {
                holder.baseLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_hot_play, parent, false));
    }

    // whether the checkboxes are shown
    public boolean flage = false;
    // position of the checked item, -1 for none
    private int sp = -1;

    public void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds every visible row, so the old checked row is unchecked and
        // the new one checked; pass -1 to clear.
        sp = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView previewImg;
        private TextView videoTitle;
        private TextView playCount;
        private LinearLayout liner;
        private RoundedImageView ad;
        private LinearLayout baseLine;
        private CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            previewImg = itemView.findViewById(R.id.preview_img);
            videoTitle = itemView.findViewById(R.id.video_title);
            playCount = itemView.findViewById(R.id.play_count);
            liner = itemView.findViewById(R.id.liner);
            ad = itemView.findViewById(R.id.ad);
            baseLine = itemView.findViewById(R.id.base_line);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public void setItemClickListener(RecyclerViewAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
