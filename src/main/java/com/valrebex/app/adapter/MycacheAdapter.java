/*
 * Binds list rows for one of six layouts, chosen by the rId given to the constructor: uploadable
 * videos, cached downloads, expandable messages, followed users, points records, and search
 * results with an optional ad. Each case inflates its layout once, keeps the views in a shared
 * ViewHolder in the row's tag, and casts the list item to the model type for that layout. The
 * selected row (setPosition) and the public flage switch only change how rows are drawn. Clicks on
 * the search layout go to one OnItemClickListener. Any exception while binding is caught and
 * printed, and the row is returned as far as it was bound.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrebex.app.R;
import com.valrebex.app.mode.FollowListInfo;
import com.valrebex.app.mode.InteralRecordInfo;
import com.valrebex.app.mode.MessageCenterInfo;
import com.valrebex.app.mode.VideoInfo;
import com.valrebex.app.mode.WatchListInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MycacheAdapter<T> extends BaseAdapter {
    private List<T> datas;
    private final LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * checkPosition defaults to 0, so the first upload-video row is highlighted until setPosition
     * picks another.
     */
    private int rId, checkPosition;
    /**
     * Shows the check boxes in item_mycache rows; a change appears only when rows are rebound,
     * such as after notifyDataSetChanged.
     */
    public boolean flage = false;


    public MycacheAdapter(Context context, List<T> datas, int rId) {
        this.context = context;
        this.datas = datas;
        this.rId = rId;
        this.inflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        // Unlike the adapter for more videos, there is no fallback for a null list.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Wraps every case, so a failed cast, a null model field or a missing view prints a stack
        // trace instead of crashing the list, and the row is still returned.
        try {
            switch (rId) {

                case R.layout.item_upload_video:
                    final ViewHolder viewHolder2;
                    if (convertView == null) {
                        viewHolder2 = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        viewHolder2.relativeCheck = (RelativeLayout) convertView.findViewById(R.id.relative_check);
                        viewHolder2.image = (ImageView) convertView.findViewById(R.id.image);
                        viewHolder2.duration = (TextView) convertView.findViewById(R.id.duration);
                        convertView.setTag(viewHolder2);
                    } else {
                        viewHolder2 = (ViewHolder) convertView.getTag();
                    }
                    VideoInfo v = (VideoInfo) datas.get(position);
                    // The duration is cast to int before formatting, so a value past the int range
                    // wraps.
                    viewHolder2.duration.setText(Utils.stringForTime((int) v.getDuration()));
                    Utils.setGlideImage(context, v.getPath(), viewHolder2.image);
                    // The selected row gets tabs_color and all others black; both branches set the
                    // color, because a recycled row may carry the old highlight.
                    if (position == checkPosition) {
                        viewHolder2.relativeCheck.setBackgroundColor(ContextCompat.getColor(context, R.color.tabs_color));
                    } else {
                        viewHolder2.relativeCheck.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    }
                    break;
                case R.layout.item_mycache:

                    final ViewHolder viewHolder;
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        viewHolder.size = (TextView) convertView.findViewById(R.id.size);
                        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                        viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                        viewHolder.time = (TextView) convertView.findViewById(R.id.time);
                        viewHolder.cacheState = (TextView) convertView.findViewById(R.id.cache_state);
                        viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }

                    int colors[] = ColorUtils.getThemeColors(context);
                    viewHolder.title.setTextColor(colors[4]);
                    // The cache state label appears only above the first row, working as a header
                    // for the list.
                    if (position == 0) {
                        viewHolder.cacheState.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.cacheState.setVisibility(View.GONE);
                    }
                    VideoInfo videoInfo = (VideoInfo) datas.get(position);
                    // Setting the check state on each bind, from the item's own select flag, keeps
                    // a recycled row from showing the last item's check.
                    viewHolder.checkBox.setChecked(false);

                    if (flage) {

                        viewHolder.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.checkBox.setVisibility(View.GONE);
                    }

                    if (videoInfo.isSelect()) {
                        viewHolder.checkBox.setChecked(true);
                    } else {
                        viewHolder.checkBox.setChecked(false);
                    }
                    viewHolder.title.setText(videoInfo.getTitle());
                    viewHolder.size.setText(Utils.FormetFileSize(videoInfo.getSize()));
                    // lastModified returns 0 for a missing file, so a deleted download shows the
                    // time formatted from 0.
                    viewHolder.time.setText("下载时间: " + Utils.formatTime(new File(videoInfo.getPath()).lastModified()));

                    // The image path is looked up by video title in the saved download map, so
                    // items with the same title share one image; a title with no entry adds the
                    // text null to the URL.
                    HashMap<String, String> downLoadUrl = ListDataSaveUtils.getDownLoadUrl(context);
                    Utils.setGlideImage(context, Utils.getIconUrl(context) + downLoadUrl.get(videoInfo.getTitle()), viewHolder.image);


                    break;
                case R.layout.item_message_center:
                    final ViewHolder messgaeViewHolder;
                    if (convertView == null) {
                        messgaeViewHolder = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        messgaeViewHolder.title = (TextView) convertView.findViewById(R.id.title);
                        messgaeViewHolder.time = (TextView) convertView.findViewById(R.id.time);
                        messgaeViewHolder.see = (TextView) convertView.findViewById(R.id.see);
                        messgaeViewHolder.linerSee = (LinearLayout) convertView.findViewById(R.id.liner_see);
                        messgaeViewHolder.contant = (TextView) convertView.findViewById(R.id.contant);
                        convertView.setTag(messgaeViewHolder);
                    } else {
                        messgaeViewHolder = (ViewHolder) convertView.getTag();
                    }
                    // Each bind collapses the content and resets the toggle label, so a recycled
                    // row never opens expanded; expansion isn't kept across scrolling.
                    messgaeViewHolder.contant.setVisibility(View.GONE);
                    messgaeViewHolder.see.setText("查看内容");
                    messgaeViewHolder.linerSee.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The toggle reads the current visibility instead of a stored flag, so
                            // every tap flips between collapsed and expanded.
                            if (messgaeViewHolder.contant.getVisibility() == View.VISIBLE) {
                                messgaeViewHolder.contant.setVisibility(View.GONE);
                                messgaeViewHolder.see.setText("查看内容");
                            } else {
                                messgaeViewHolder.see.setText("收起信息");
                                messgaeViewHolder.contant.setVisibility(View.VISIBLE);
                            }


                        }
                    });
                    MessageCenterInfo.ResObjBean infoBean = (MessageCenterInfo.ResObjBean) datas.get(position);
                    messgaeViewHolder.time.setText(infoBean.getCreateTime());
                    messgaeViewHolder.title.setText(infoBean.getNoticeTitle());
                    messgaeViewHolder.contant.setText(infoBean.getNoticeContent());
                    break;


                case R.layout.item_follow_list:
                    final ViewHolder followViewHolder;
                    if (convertView == null) {
                        followViewHolder = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        followViewHolder.head = (ImageView) convertView.findViewById(R.id.head);
                        followViewHolder.nickName = (TextView) convertView.findViewById(R.id.nick_name);
                        followViewHolder.tag = (TextView) convertView.findViewById(R.id.tag);
                        followViewHolder.collectList = (TextView) convertView.findViewById(R.id.collect_list);
                        convertView.setTag(followViewHolder);
                    } else {
                        followViewHolder = (ViewHolder) convertView.getTag();
                    }

                    FollowListInfo.ResObjBean bean = (FollowListInfo.ResObjBean) datas.get(position);
                    Utils.setHeadGlideImage(context, Utils.getIconUrl(context) + bean.getHeadUrl(), followViewHolder.head);
                    followViewHolder.nickName.setText(bean.getNickName());
                    // Tags are joined with a leading # and a trailing space each, e.g. [a, b]
                    // gives "#a #b "; an empty list gives an empty label.
                    String tags = "";
                    for (int i = 0; i < bean.getTags().size(); i++) {
                        tags = tags + "#" + bean.getTags().get(i) + " ";
                    }

                    followViewHolder.tag.setText(tags);
                    // Combines the video count and fan count into one label, e.g. 3 and 12 give
                    // "3个视频  12个粉丝".
                    followViewHolder.collectList.setText(bean.getVideoCount() + "个视频  " + bean.getFunsCount() + "个粉丝");

                    break;
                case R.layout.item_interal_record:
                    final ViewHolder interaViewHolder;
                    if (convertView == null) {
                        interaViewHolder = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        // This layout reuses the title, contant and time slots for the type name,
                        // point value and time, so the shared ViewHolder serves its views without
                        // new fields.
                        interaViewHolder.title = (TextView) convertView.findViewById(R.id.type_name);
                        interaViewHolder.contant = (TextView) convertView.findViewById(R.id.integral);
                        interaViewHolder.time = (TextView) convertView.findViewById(R.id.time);
                        convertView.setTag(interaViewHolder);
                    } else {
                        interaViewHolder = (ViewHolder) convertView.getTag();

                    }


                    InteralRecordInfo.ResObjBean resObjBean = (InteralRecordInfo.ResObjBean) datas.get(position);

                    interaViewHolder.title.setText(resObjBean.getIntegralTypeName());

                    // Negative points are shown as is in tabs_color, e.g. -20; zero and above get
                    // a plus sign in integral_color, e.g. 0 gives "+0" and 15 gives "+15".
                    if (resObjBean.getIntegral() < 0) {
                        interaViewHolder.contant.setText(resObjBean.getIntegral() + "");
                        interaViewHolder.contant.setTextColor(ContextCompat.getColor(context, R.color.tabs_color));

                    } else {
                        interaViewHolder.contant.setText("+" + resObjBean.getIntegral());
                        interaViewHolder.contant.setTextColor(ContextCompat.getColor(context, R.color.integral_color));

                    }

                    interaViewHolder.time.setText(resObjBean.getCreateTime());

                    break;

                case R.layout.item_search_detail:

                    final ViewHolder searchViewHolder;
                    if (convertView == null) {
                        searchViewHolder = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        searchViewHolder.image = (ImageView) convertView.findViewById(R.id.preview_img);
                        searchViewHolder.duration = (TextView) convertView.findViewById(R.id.duration);
                        searchViewHolder.title = (TextView) convertView.findViewById(R.id.video_title);
                        searchViewHolder.time = (TextView) convertView.findViewById(R.id.create_time);
                        searchViewHolder.count = (TextView) convertView.findViewById(R.id.play_count);
                        searchViewHolder.ad = (ImageView) convertView.findViewById(R.id.ad);
                        searchViewHolder.goVideo = (RelativeLayout) convertView.findViewById(R.id.go_video);
                        convertView.setTag(searchViewHolder);
                    } else {
                        searchViewHolder = (ViewHolder) convertView.getTag();
                    }


                    WatchListInfo.ResObjBean resObjBean2 = (WatchListInfo.ResObjBean) datas.get(position);

                    Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean2.getPreviewImgUrl(), searchViewHolder.image);
                    searchViewHolder.duration.setText(resObjBean2.getVideoDuration());
                    searchViewHolder.title.setText(resObjBean2.getVideoTitle());
                    searchViewHolder.count.setText(resObjBean2.getPlayCount() + "次播放");
                    searchViewHolder.time.setText(resObjBean2.getCreateTime());




                    // The ad starts hidden with its tag cleared on each bind, so a recycled row
                    // shows no ad from an earlier item while the new image loads.
                    searchViewHolder.ad.setVisibility(View.GONE);
                    searchViewHolder.ad.setTag(null);
                    if (resObjBean2.getAdInfoData() != null && !TextUtils.isEmpty(resObjBean2.getAdInfoData().getJumpUrl())) {

                        final String adImgUrl = resObjBean2.getAdInfoData().getImgUrl();
                        // The view tag records which URL this row now wants; the load callback
                        // compares against it.
                        searchViewHolder.ad.setTag(adImgUrl);
                        Glide.with(context).asBitmap().load(adImgUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Drops the bitmap when the row was rebound to another URL or to
                                // no ad while loading, so a late image never lands in the wrong
                                // row.
                                if (adImgUrl == null || !adImgUrl.equals(searchViewHolder.ad.getTag())) {
                                    return;
                                }
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchViewHolder.ad.getLayoutParams();
                                // Integer half of the bitmap height goes through Utils.dip2px,
                                // e.g. 240 gives 120; the cast needs a LinearLayout parent.
                                layoutParams.height = Utils.dip2px(context, resource.getHeight() / 2);

                                searchViewHolder.ad.setLayoutParams(layoutParams);
                                searchViewHolder.ad.setImageBitmap(resource);
                                // The ad becomes visible only once its bitmap has arrived and
                                // passed the tag check.
                                searchViewHolder.ad.setVisibility(View.VISIBLE);


                            }
                        });

                    } else {
                        searchViewHolder.ad.setVisibility(View.GONE);
                    }
                    searchViewHolder.goVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both clickable parts report the same position, and the listener
                            // tells a video tap from an ad tap by the view passed in; a listener
                            // must be set first, as it is called without a null check.
                            onItemClickListener.onClick(position, searchViewHolder.goVideo);
                        }
                    });


                    searchViewHolder.ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(position, searchViewHolder.ad);
                        }
                    });


                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }


    /**
     * Updates the highlighted upload-video row and rebinds the list, so the old row goes back to
     * black.
     */
    public void setPosition(int position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Reads one frame from the video at the given path or URL via MediaMetadataRetriever; errors
     * from setDataSource reach the caller, and the result may be null when no frame can be read.
     */
    public static Bitmap getVideoPhoto(String url) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(url);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void  setItemClickListener(OnItemClickListener clickListener) {
        onItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);

    }


    /**
     * One holder type for all six layouts; each case fills only its own fields, and the rest stay
     * null for that row.
     */
    class ViewHolder {
        private TextView size, title, time, cacheState;
        private CheckBox checkBox;
        private ImageView image, head, ad;
        private RelativeLayout relativeCheck, goVideo;
        private TextView duration, count;
        private TextView nickName, tag, collectList, see, contant;
        private LinearLayout linerSee;

    }


}
