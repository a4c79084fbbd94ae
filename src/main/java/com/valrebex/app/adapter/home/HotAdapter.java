/*
 * Shows a RecyclerView list of hot items, each of which is either an advert image or a video entry
 * with preview, title, duration and play count. onBindViewHolder picks the form from the item's
 * status string and shows one of the two containers while hiding the other. An advert's bitmap is
 * loaded through a Glide target stored on the holder, and that target is cleared on the next bind,
 * so a late load cannot land in a recycled row. Clicks on either container are passed, with the
 * position and view, to a listener that the caller must set.
 */
package com.valrebex.app.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.mode.HotInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept as it is; getItemCount and the last-row check both read it
     * directly.
     */
    private List<HotInfo.ResObjBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private final LayoutInflater inflater;

    public HotAdapter(Context context, List<HotInfo.ResObjBean> list) {
        this.context = context;
        mDataList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HotAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but not attaching it lets the row's layout params come from
        // the RecyclerView, which then adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_hot, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final HotAdapter.ViewHolder holder, final int position) {
        try {
            // Theme colors are applied again on every bind so recycled rows follow the current
            // theme.
            int[] mColors1 = ColorUtils.getThemeColors(context);
            holder.myLiner1.setSolidColor(mColors1[1]);
            holder.videoTitle1.setTextColor(mColors1[4]);
            holder.view1.setBackgroundColor(mColors1[3]);
            holder.view2.setBackgroundColor(mColors1[3]);

            HotInfo.ResObjBean resObjBean = mDataList.get(position);
            // Clearing the previous advert load stops a bitmap that was requested for an earlier
            // item from being drawn into this reused holder.
            if (holder.adTarget != null) {
                Glide.with(context).clear(holder.adTarget);
                holder.adTarget = null;
            }
            // The status "AdInfoData" marks an advert: the image view is shown and the video
            // container is hidden; any other status takes the video path.
            if (resObjBean.getStatus().equals("AdInfoData")) {
                holder.ad.setVisibility(View.VISIBLE);
                holder.linerOnline.setVisibility(View.GONE);
                // The target is stored so that the next bind of this holder can cancel it.
                holder.adTarget = Glide.with(context).asBitmap().load(resObjBean.getPreviewImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.ad.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ad.getLayoutParams();
                        // The view height is half the bitmap's pixel height, treated as dp; for
                        // example a 601 px bitmap gives 300 (integer division), which dip2px then
                        // converts to pixels.
                        layoutParams.height = Utils.dip2px(context, resource.getHeight() / 2);
                        holder.ad.setLayoutParams(layoutParams);
                        holder.ad.setImageBitmap(resource);
                    }
                });
            } else {
                holder.ad.setVisibility(View.GONE);
                holder.linerOnline.setVisibility(View.VISIBLE);
                // Video previews get the icon base URL added in front, while advert URLs are used
                // as they are.
                Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean.getPreviewImgUrl(), holder.previewImg1);
                holder.videoTitle1.setText(resObjBean.getVideoTitle());
                holder.videoDuration1.setText(resObjBean.getVideoDuration());
                // The play count is formatted by Utils.changeNum and given a suffix.
                holder.playCount1.setText(Utils.changeNum(resObjBean.getPlayCount()) + "次");
            }

            // Both listeners are attached on every bind whatever the item type; only the visible
            // container can be tapped.
            holder.linerOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.linerOnline);
                }
            });
            holder.ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.ad);
                }
            });

            // Here the bottom line always marks the last item, with no flag to turn it off.
            if (position == mDataList.size() - 1) {
                holder.baseLine.setVisibility(View.VISIBLE);
            } else {
                holder.baseLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up every child view once when the holder is created; onBindViewHolder uses only some
     * of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linerOnline;
        private MyLinearLayout myLiner1;
        private RoundedImageView previewImg1;
        private TextView videoTitle1;
        private TextView videoDuration1;
        private TextView playCount1;
        private LinearLayout baseLine;
        private RoundedImageView ad;
        /**
         * The advert load that is still running for this holder, or null; it is set and cleared
         * only in onBindViewHolder.
         */
        private SimpleTarget<Bitmap> adTarget;
        private TextView commentCount;
        private TextView fabulousCount;
        private TextView nikeName;
        private TextView tags;
        private RelativeLayout relativeFabulous;
        private RelativeLayout relativeComment;
        private RoundedImageView head;
        private View view1;
        private View view2;

        public ViewHolder(View convertView) {
            super(convertView);

            nikeName = convertView.findViewById(R.id.nick_name);
            head = convertView.findViewById(R.id.head);
            tags = convertView.findViewById(R.id.tags);
            commentCount = convertView.findViewById(R.id.comment_count);
            fabulousCount = convertView.findViewById(R.id.fabulous_count);
            relativeComment = convertView.findViewById(R.id.relative_comment);
            relativeFabulous = convertView.findViewById(R.id.relative_fabulous);
            ad = convertView.findViewById(R.id.ad);
            myLiner1 = convertView.findViewById(R.id.my_liner1);
            previewImg1 = convertView.findViewById(R.id.preview_img1);
            videoTitle1 = convertView.findViewById(R.id.video_title1);
            videoDuration1 = convertView.findViewById(R.id.video_duration1);
            playCount1 = convertView.findViewById(R.id.play_count1);
            baseLine = convertView.findViewById(R.id.base_line);
            linerOnline = convertView.findViewById(R.id.liner_online);
            view1 = convertView.findViewById(R.id.view1);
            view2 = convertView.findViewById(R.id.view2);

        }
    }
}
