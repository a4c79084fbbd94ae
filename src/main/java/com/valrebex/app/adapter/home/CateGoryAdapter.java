/*
 * Feeds a RecyclerView with video entries, inflating the layout id given to the constructor for
 * each row. Binding casts each list element to CategoryInfo.ResObjBean and fills in the uploader
 * name and avatar, tags, comment and like counts, preview image, title, duration, play count and
 * an optional ad image. Parts of the row are recolored from ColorUtils theme colors. Taps on six
 * of the row's views all go to one listener, with the bound position and the tapped view. A bottom
 * line appears only on the last row, and only when setShowBottom(true) was called.
 */
package com.valrebex.app.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.valrebex.app.mode.CategoryInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * The type parameter T is not checked; onBindViewHolder requires the elements to be
 * CategoryInfo.ResObjBean.
 */
public class CateGoryAdapter<T> extends RecyclerView.Adapter<CateGoryAdapter.ViewHolder> {
    private final Context context;
    private List<T> datas;
    private final LayoutInflater inflater;
    private int rId;
    /**
     * Read only while binding, so rows already on screen reflect a change only after they are
     * rebound.
     */
    private boolean isShowBottom;
    /**
     * Shared by all rows; it must be set before any tap, as the click handlers call it without a
     * null check.
     */
    private RecyclerRecommedAdapter.OnItemClickListener onItemClickListener;


    public CateGoryAdapter(Context context, List<T> datas, int rId) {
        this.context = context;
        this.datas = datas;
        this.rId = rId;
        inflater = LayoutInflater.from(context);
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // Indexes 1, 3 and 4 of the theme color array color the item container, the two
            // divider views and the title, so the array needs at least five entries.
            int[] themeColors = ColorUtils.getThemeColors(context);
            holder.myLiner1.setSolidColor(themeColors[1]);
            holder.videoTitle1.setTextColor(themeColors[4]);
            holder.view1.setBackgroundColor(themeColors[3]);
            holder.view2.setBackgroundColor(themeColors[3]);

            // An element of another type throws ClassCastException here, which the catch at the
            // end absorbs, leaving the recycled row with its previous content.
            CategoryInfo.ResObjBean bean = (CategoryInfo.ResObjBean) datas.get(position);
            holder.nikeName.setText(bean.getNickName());
            // Both image paths are appended to the prefix from Utils.getIconUrl by plain string
            // concatenation.
            Utils.setHeadGlideImage(context, Utils.getIconUrl(context) + bean.getHeadUrl(), holder.head);
            Utils.setGlideImage(context, Utils.getIconUrl(context) + bean.getPreviewImgUrl(), holder.previewImg1);
            String tag = "";
            // Each tag becomes "#tag ", so ["a", "b"] yields "#a #b " with a trailing space; an
            // empty list yields an empty string.
            for (int j = 0; j < bean.getTags().size(); j++) {
                tag += "#" + bean.getTags().get(j) + " ";
            }
            holder.tags.setText(tag);

            // Counts from 1 to 9999 are shown exactly and counts of 10000 or more as a capped
            // label, e.g. 9999 shows "9999" and 10000 shows "1w+". Zero or less hides the view
            // with INVISIBLE, which keeps its space so the layout does not shift.
            if(bean.getCommentCount()>0){
                holder.commentCount.setVisibility(View.VISIBLE);
                if(bean.getCommentCount()<10000){
                    holder.commentCount.setText(""+bean.getCommentCount());
                }else {
                    holder.commentCount.setText("1w+");
                }
            }else {
                holder.commentCount.setVisibility(View.INVISIBLE);
            }
            if(bean.getFabulousCount()>0){
                holder.fabulousCount.setVisibility(View.VISIBLE);
                if(bean.getFabulousCount()<10000){
                    holder.fabulousCount.setText(""+bean.getFabulousCount());
                }else {
                    holder.fabulousCount.setText("1W+");
                }

            }else {
                holder.fabulousCount.setVisibility(View.INVISIBLE);
            }

            holder.videoTitle1.setText(bean.getVideoTitle());
            holder.videoDuration1.setText(bean.getVideoDuration());
            // The play count is formatted by Utils.changeNum and suffixed with 次.
            holder.playCount1.setText(Utils.changeNum(bean.getPlayCount()) + "次");
            // The ad shows only when ad info exists and has a non-empty jump URL, but the image
            // loaded comes from the separate image URL.
            if (bean.getAdInfo() != null && !TextUtils.isEmpty(bean.getAdInfo().getJumpUrl())) {
                holder.ad.setVisibility(View.VISIBLE);
                final String adUrl = bean.getAdInfo().getImgUrl();
                // The URL is stored as the view's tag so the asynchronous callback can tell
                // whether the row was rebound to another ad, or to none, before the bitmap
                // arrived.
                holder.ad.setTag(adUrl);
                Glide.with(context).asBitmap().load(adUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A stale load, whose URL no longer matches the tag, is dropped so it
                        // cannot overwrite the current row.
                        if (holder.ad.getTag() != adUrl) {
                            return;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ad.getLayoutParams();
                        // The height is half the bitmap's pixel height passed to Utils.dip2px,
                        // e.g. a 300-pixel bitmap gives dip2px(context, 150), and integer division
                        // makes 301 give 150 too. The cast assumes the ad's parent is a
                        // LinearLayout.
                        layoutParams.height = Utils.dip2px(context, resource.getHeight() / 2);
                        holder.ad.setLayoutParams(layoutParams);
                        holder.ad.setImageBitmap(resource);
                    }
                });
            } else {
                // Clearing the tag makes any pending load from this row's previous ad fail the tag
                // check.
                holder.ad.setTag(null);
                holder.ad.setVisibility(View.GONE);
            }

            // Each handler captures the position at bind time and passes its own view, so the
            // listener tells the tap targets apart by the view argument.
            holder.previewImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.previewImg1);
                }
            });
            holder.ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.ad);
                }
            });
            holder.relativeComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.relativeComment);
                }
            });
            holder.relativeFabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.relativeFabulous);
                }
            });
            holder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.head);
                }
            });
            holder.myLiner1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, holder.myLiner1);
                }
            });
            // Only the final position gets the bottom line, and only when the flag is set; every
            // other row hides it with GONE, since views are recycled.
            if (position == datas.size() - 1 && isShowBottom) {
                holder.baseLine.setVisibility(View.VISIBLE);
            } else {
                holder.baseLine.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        return new ViewHolder(inflater.inflate(rId, parent, false));
    }

    /**
     * Caches view lookups once per inflated row; fields whose ids are absent from the layout stay
     * null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView previewImg1, previewImg2, previewImg3, previewImg4, previewImg5,ad;
        private TextView videoTitle1, videoTitle2, videoTitle3, videoTitle4, videoTitle5;
        private TextView videoDuration1, videoDuration2, videoDuration3, videoDuration4, videoDuration5;
        private TextView playCount1, time;
        private LinearLayout baseLine,selfMedia;
        private View  view1,view2;
        private MyLinearLayout myLiner1;
        private RoundedImageView head;
        private TextView nikeName,tags;
        private TextView commentCount,fabulousCount;
        private RelativeLayout relativeComment,relativeFabulous;

        public ViewHolder(View itemView) {
            super(itemView);
            nikeName=(TextView)itemView.findViewById(R.id.nick_name);
            head=(RoundedImageView)itemView.findViewById(R.id.head);
            tags=(TextView)itemView.findViewById(R.id.tags);
            commentCount=(TextView)itemView.findViewById(R.id.comment_count);
            fabulousCount=(TextView)itemView.findViewById(R.id.fabulous_count);
            relativeComment=(RelativeLayout)itemView.findViewById(R.id.relative_comment);
            relativeFabulous=(RelativeLayout)itemView.findViewById(R.id.relative_fabulous);
            ad=(RoundedImageView)itemView.findViewById(R.id.ad);
            myLiner1 = itemView.findViewById(R.id.my_liner1);
            previewImg1 = itemView.findViewById(R.id.preview_img1);
            videoTitle1 = itemView.findViewById(R.id.video_title1);
            videoDuration1 = itemView.findViewById(R.id.video_duration1);
            playCount1 = itemView.findViewById(R.id.play_count1);
            previewImg2 = itemView.findViewById(R.id.preview_img2);
            videoTitle2 = itemView.findViewById(R.id.video_title2);
            videoDuration2 = itemView.findViewById(R.id.video_duration2);
            previewImg3 = itemView.findViewById(R.id.preview_img3);
            videoTitle3 = itemView.findViewById(R.id.video_title3);
            videoDuration3 = itemView.findViewById(R.id.video_duration3);
            previewImg4 = itemView.findViewById(R.id.preview_img4);
            videoTitle4 = itemView.findViewById(R.id.video_title4);
            videoDuration4 = itemView.findViewById(R.id.video_duration4);
            previewImg5 = itemView.findViewById(R.id.preview_img5);
            videoTitle5 = itemView.findViewById(R.id.video_title5);
            videoDuration5 = itemView.findViewById(R.id.video_duration5);
            baseLine = itemView.findViewById(R.id.base_line);
            selfMedia = itemView.findViewById(R.id.self_media);
            view1=itemView.findViewById(R.id.view1);
            view2=itemView.findViewById(R.id.view2);
        }
    }

    /**
     * Takes the listener type from RecyclerRecommedAdapter, not the interface declared below.
     */
    public void setItemClickListener(RecyclerRecommedAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
