/*
 * Shows recommendation rows in a RecyclerView, and with the item_recommend layout each row is a
 * list of five video entries drawn as five themed tiles with preview image, title, duration and
 * play count. onCreateViewHolder inflates the layout held in rId, and ViewHolder looks up every
 * child view once. onBindViewHolder fills those views from the row's list and attaches click
 * handlers that pass the row position and the tapped view to the one listener set through
 * setItemClickListener. The list given to the constructor is kept and read directly, so callers
 * change it and then notify the adapter.
 */
package com.valrebex.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.mode.NewRecommendInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * T is unchecked: with the item_recommend layout every element of datas must be a List of
 * NewRecommendInfo.ResObjBean holding at least five entries, because binding casts it and reads
 * indexes 0 to 4.
 */
public class RecyclerRecommedAdapter<T> extends RecyclerView.Adapter<RecyclerRecommedAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Layout resource inflated for every row; it also decides how getItemCount counts rows and
     * whether onBindViewHolder binds anything at all.
     */
    private int rId;      //布局
    /**
     * Same list object the caller passed in, read on every count and bind, so edits by the caller
     * show up after the adapter is notified.
     */
    private List<T> datas;

    /**
     * Read only inside onBindViewHolder, so a change reaches rows already on screen only when they
     * are bound again.
     */
    private boolean isShowBottom;  //是否显示底部线条

    /**
     * The context is kept for theme colours and image loading, and the inflater is built from it
     * once for all rows.
     */
    public RecyclerRecommedAdapter(Context mContext, List<T> datas, int rId) {
        context = mContext;

        this.datas = datas;
        this.rId = rId;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Call before the rows are bound, or notify the adapter afterwards, since the flag is only
     * checked during binding.
     */
    public void setShowBottom(boolean isShowBottom) {
        this.isShowBottom = isShowBottom;
    }

    @Override
    public int getItemCount() {

        // With item_recommend an empty list still reports two rows; binding skips them because it
        // requires a non-empty list, so two blank inflated layouts are shown. For example, size 0
        // gives 2 rows, size 3 gives 3.
        if (rId == R.layout.item_recommend) {
            if (datas.size() > 0) {
                return datas.size();
            } else {
                return 2;
            }

        } else {
            // Any other layout reports the list size as is, and those rows are inflated but never
            // filled, since binding only handles item_recommend.
            return datas.size();
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception thrown while binding is dropped and binding stops where it was thrown. For
        // example, a row list with only three entries fails at index 3, so slots 4 and 5 keep
        // whatever a recycled holder showed before and no click handlers are attached.
        try {

            // Only the item_recommend layout is bound; with a non-empty list every position,
            // including the last, goes through the five-slot fill below.
            if (rId == R.layout.item_recommend) {

                if (datas.size() > 0) {
                    // Entry 1 of the theme colour array fills the five tiles, entry 4 colours the
                    // five titles and entry 3 colours view1 and view2; the array must hold at
                    // least five entries or the exception is dropped by the catch.
                    int[] themeColors = ColorUtils.getThemeColors(context);
                    holder.myLiner1.setSolidColor(themeColors[1]);
                    holder.myLiner2.setSolidColor(themeColors[1]);
                    holder.myLiner3.setSolidColor(themeColors[1]);
                    holder.myLiner4.setSolidColor(themeColors[1]);
                    holder.myLiner5.setSolidColor(themeColors[1]);
                    holder.videoTitle1.setTextColor(themeColors[4]);
                    holder.videoTitle2.setTextColor(themeColors[4]);
                    holder.videoTitle3.setTextColor(themeColors[4]);
                    holder.videoTitle4.setTextColor(themeColors[4]);
                    holder.videoTitle5.setTextColor(themeColors[4]);
                    holder.view1.setBackgroundColor(themeColors[3]);
                    holder.view2.setBackgroundColor(themeColors[3]);

                    // Unchecked cast of this row's element to the list of five video entries it is
                    // expected to hold.
                    List<NewRecommendInfo.ResObjBean> videoList = (List<NewRecommendInfo.ResObjBean>) datas.get(position);

                    // Slot 1 takes entry 0; slots 2 to 5 below repeat the same steps with entries
                    // 1 to 4 and the matching numbered views.
                    NewRecommendInfo.ResObjBean resObjBean = videoList.get(0);
                    // The play count goes through Utils.changeNum and gets 次 appended, and it is
                    // shown or hidden by the ad check below.
                    holder.playCount1.setText(Utils.changeNum(resObjBean.getPlayCount()) + "次");
                    holder.videoTitle1.setText(resObjBean.getVideoTitle());
                    holder.videoDuration1.setText(resObjBean.getVideoDuration());

                    // An entry whose status equals AdInfoData takes the ad path; a null status
                    // throws here and ends binding through the catch.
                    if (!resObjBean.getStatus().equals("AdInfoData")) {     //不是广告
                        // Non-ad previews use a path joined onto the Utils.getIconUrl prefix and
                        // keep the play count visible.
                        Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean.getPreviewImgUrl(), holder.previewImg1);
                        holder.playCount1.setVisibility(View.VISIBLE);
                    } else {
                        // Ad previews pass the raw preview URL and the image view's current width
                        // and height, which are 0 until the view has been laid out, and hide the
                        // play count.
                        Utils.customImg(context, holder.previewImg1.getWidth(), holder.previewImg1.getHeight(), resObjBean.getPreviewImgUrl(), holder.previewImg1);
                        holder.playCount1.setVisibility(View.GONE);
                    }


                    NewRecommendInfo.ResObjBean resObjBean1 = videoList.get(1);
                    holder.videoTitle2.setText(resObjBean1.getVideoTitle());
                    holder.videoDuration2.setText(resObjBean1.getVideoDuration());
                    if (!resObjBean1.getStatus().equals("AdInfoData")) {     //不是广告
                        Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean1.getPreviewImgUrl(), holder.previewImg2);
                        holder.playCount2.setVisibility(View.VISIBLE);
                    } else {
                        Utils.customImg(context, holder.previewImg2.getWidth(), holder.previewImg2.getHeight(), resObjBean1.getPreviewImgUrl(), holder.previewImg2);
                        holder.playCount2.setVisibility(View.GONE);
                    }
                    // For slots 2 to 5 the play count text is set after the visibility choice; the
                    // order has no effect since the text does not change visibility.
                    holder.playCount2.setText(Utils.changeNum(resObjBean1.getPlayCount()) + "次");


                    NewRecommendInfo.ResObjBean resObjBean2 = videoList.get(2);
                    holder.videoTitle3.setText(resObjBean2.getVideoTitle());
                    holder.videoDuration3.setText(resObjBean2.getVideoDuration());
                    if (!resObjBean2.getStatus().equals("AdInfoData")) {     //不是广告
                        Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean2.getPreviewImgUrl(), holder.previewImg3);
                        holder.playCount3.setVisibility(View.VISIBLE);
                    } else {
                        Utils.customImg(context, holder.previewImg3.getWidth(), holder.previewImg3.getHeight(), resObjBean2.getPreviewImgUrl(), holder.previewImg3);
                        holder.playCount3.setVisibility(View.GONE);
                    }
                    holder.playCount3.setText(Utils.changeNum(resObjBean2.getPlayCount()) + "次");

                    NewRecommendInfo.ResObjBean resObjBean3 = videoList.get(3);
                    holder.videoTitle4.setText(resObjBean3.getVideoTitle());
                    holder.videoDuration4.setText(resObjBean3.getVideoDuration());
                    if (!resObjBean3.getStatus().equals("AdInfoData")) {     //不是广告
                        Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean3.getPreviewImgUrl(), holder.previewImg4);
                        holder.playCount4.setVisibility(View.VISIBLE);
                    } else {
                        Utils.customImg(context, holder.previewImg4.getWidth(), holder.previewImg4.getHeight(), resObjBean3.getPreviewImgUrl(), holder.previewImg4);
                        holder.playCount4.setVisibility(View.GONE);
                    }
                    holder.playCount4.setText(Utils.changeNum(resObjBean3.getPlayCount()) + "次");

                    NewRecommendInfo.ResObjBean resObjBean4 = videoList.get(4);
                    holder.videoTitle5.setText(resObjBean4.getVideoTitle());
                    holder.videoDuration5.setText(resObjBean4.getVideoDuration());
                    if (!resObjBean4.getStatus().equals("AdInfoData")) {     //不是广告
                        Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean4.getPreviewImgUrl(), holder.previewImg5);
                        holder.playCount5.setVisibility(View.VISIBLE);
                    } else {
                        Utils.customImg(context, holder.previewImg5.getWidth(), holder.previewImg5.getHeight(), resObjBean4.getPreviewImgUrl(), holder.previewImg5);
                        holder.playCount5.setVisibility(View.GONE);
                    }
                    holder.playCount5.setText(Utils.changeNum(resObjBean4.getPlayCount()) + "次");


                    // Each bind replaces the handlers on a recycled holder, and each handler
                    // captures the position given to this bind, so it reports that index even if
                    // the list shifts without a rebind.
                    holder.previewImg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener must be set through setItemClickListener before the
                            // user taps, since every handler calls it without a null check.
                            onItemClickListener.onClick(position, holder.previewImg1);
                        }
                    });
                    holder.previewImg2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.previewImg2);
                        }
                    });

                    holder.previewImg3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.previewImg3);
                        }
                    });

                    holder.previewImg4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.previewImg4);
                        }
                    });
                    // The ad view gets a handler here even though no data is bound to it in this
                    // method.
                    holder.ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.ad);
                        }
                    });

                    holder.previewImg5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.previewImg5);
                        }
                    });

                    // The comment and like areas report their own views, so the listener tells
                    // them apart by the view it receives.
                    holder.relativeComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.relativeComment);
                        }
                    });

                    holder.relativeFabulous.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.relativeFabulous);
                        }
                    });


                    holder.head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.head);
                        }
                    });

                    // Whole tiles are clickable as well as their preview images, so a tap on the
                    // image reports previewImgN while a tap elsewhere on the tile reports
                    // myLinerN.
                    holder.myLiner1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.myLiner1);
                        }
                    });

                    holder.myLiner2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.myLiner2);
                        }
                    });

                    holder.myLiner3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.myLiner3);
                        }
                    });

                    holder.myLiner4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.myLiner4);
                        }
                    });

                    holder.myLiner5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onClick(position, holder.myLiner5);
                        }
                    });

                    // The bottom line shows only on the last row and only when isShowBottom is
                    // set. For example, with three rows and the flag true, position 2 shows it
                    // while positions 0 and 1 hide it; with the flag false all three hide it.
                    if (position == datas.size() - 1 && isShowBottom) {
                        holder.baseLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.baseLine.setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            // errors while binding are ignored
        }
    }


    /**
     * viewType is ignored: every row is inflated from rId without attaching to the parent, and
     * RecyclerView adds it itself.
     */
    @Override
    public RecyclerRecommedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(rId, parent, false));
    }

    /**
     * Looks up every child view by id once per inflated row so binding does not search the tree
     * again; fields whose ids are absent from the inflated layout stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nikeName;          //昵称
        private RoundedImageView ad;         //广告
        private RoundedImageView head;       //头像
        private TextView tags;              //tags
        private TextView commentCount;      //评论数
        private TextView fabulousCount;     //点赞数
        private RelativeLayout relativeComment;
        private RelativeLayout relativeFabulous;


        private RoundedImageView previewImg1;
        private TextView videoTitle1;       //视频标题
        private TextView videoDuration1;    //视频时长
        private TextView playCount1;        //播放数量

        private RoundedImageView previewImg2;
        private TextView videoTitle2;       //视频标题
        private TextView videoDuration2;    //视频时长
        private TextView playCount2;        //播放数量

        private RoundedImageView previewImg3;
        private TextView videoTitle3;       //视频标题
        private TextView videoDuration3;    //视频时长
        private TextView playCount3;        //播放数量

        private RoundedImageView previewImg4;
        private TextView videoTitle4;       //视频标题
        private TextView videoDuration4;    //视频时长
        private TextView playCount4;        //播放数量

        private RoundedImageView previewImg5;
        private TextView videoTitle5;       //视频标题
        private TextView videoDuration5;    //视频时长
        private TextView playCount5;        //播放数量

        private TextView time;
        private LinearLayout baseLine;      //每个分隔线
        private LinearLayout selfMedia;


        private MyLinearLayout myLiner1;      //视频1布局
        private MyLinearLayout myLiner2;      //视频2布局
        private MyLinearLayout myLiner3;      //视频3布局
        private MyLinearLayout myLiner4;      //视频4布局
        private MyLinearLayout myLiner5;      //视频5布局
        private View view1;
        private View view2;

        public ViewHolder(View itemView) {
            super(itemView);

            // The same lookups serve every layout passed as rId, so only the views that the
            // item_recommend binding touches need to exist in that layout.
            nikeName = (TextView) itemView.findViewById(R.id.nick_name);
            head = (RoundedImageView) itemView.findViewById(R.id.head);
            tags = (TextView) itemView.findViewById(R.id.tags);
            commentCount = (TextView) itemView.findViewById(R.id.comment_count);
            fabulousCount = (TextView) itemView.findViewById(R.id.fabulous_count);
            relativeComment = (RelativeLayout) itemView.findViewById(R.id.relative_comment);
            relativeFabulous = (RelativeLayout) itemView.findViewById(R.id.relative_fabulous);

            ad = (RoundedImageView) itemView.findViewById(R.id.ad);
            previewImg1 = (RoundedImageView) itemView.findViewById(R.id.preview_img1);
            videoTitle1 = (TextView) itemView.findViewById(R.id.video_title1);
            videoDuration1 = (TextView) itemView.findViewById(R.id.video_duration1);
            playCount1 = (TextView) itemView.findViewById(R.id.play_count1);
            myLiner1 = (MyLinearLayout) itemView.findViewById(R.id.my_liner1);

            previewImg2 = (RoundedImageView) itemView.findViewById(R.id.preview_img2);
            videoTitle2 = (TextView) itemView.findViewById(R.id.video_title2);
            videoDuration2 = (TextView) itemView.findViewById(R.id.video_duration2);
            playCount2 = (TextView) itemView.findViewById(R.id.play_count2);
            myLiner2 = (MyLinearLayout) itemView.findViewById(R.id.my_liner2);

            previewImg3 = (RoundedImageView) itemView.findViewById(R.id.preview_img3);
            videoTitle3 = (TextView) itemView.findViewById(R.id.video_title3);
            videoDuration3 = (TextView) itemView.findViewById(R.id.video_duration3);
            playCount3 = (TextView) itemView.findViewById(R.id.play_count3);
            myLiner3 = (MyLinearLayout) itemView.findViewById(R.id.my_liner3);

            previewImg4 = (RoundedImageView) itemView.findViewById(R.id.preview_img4);
            videoTitle4 = (TextView) itemView.findViewById(R.id.video_title4);
            videoDuration4 = (TextView) itemView.findViewById(R.id.video_duration4);
            playCount4 = (TextView) itemView.findViewById(R.id.play_count4);
            myLiner4 = (MyLinearLayout) itemView.findViewById(R.id.my_liner4);

            previewImg5 = (RoundedImageView) itemView.findViewById(R.id.preview_img5);
            videoTitle5 = (TextView) itemView.findViewById(R.id.video_title5);
            videoDuration5 = (TextView) itemView.findViewById(R.id.video_duration5);
            playCount5 = (TextView) itemView.findViewById(R.id.play_count5);
            myLiner5 = (MyLinearLayout) itemView.findViewById(R.id.my_liner5);

            baseLine = (LinearLayout) itemView.findViewById(R.id.base_line);
            selfMedia = (LinearLayout) itemView.findViewById(R.id.self_media);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
        }
    }


    /**
     * Single listener shared by every row and every clickable view; it stays null until
     * setItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;
    private final Context context;


    /**
     * Replaces any earlier listener; handlers already attached read the field when tapped, so they
     * use the new one at once.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row position from bind time and the exact view tapped, which the receiver
     * compares against the holder's views to decide the action.
     */
    public interface OnItemClickListener {      //点击事件

        void onClick(int position, View view);
    }

}
