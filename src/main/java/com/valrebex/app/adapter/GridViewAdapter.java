/*
 * Shows several kinds of list and grid rows from one adapter, picking the row layout and the
 * binding branch by the layout resource id given to the constructor. Each branch in getView casts
 * the items of the shared data list to the bean type (or String) that its layout expects, so the
 * list's contents must match the chosen layout. Views are recycled with a ViewHolder kept in the
 * view's tag, and most branches reapply the current theme colors on every bind. Only the
 * selfie-classify layout reports clicks, passing the row position and the tapped view to the
 * listener registered through setItemClickListener.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.mode.MoreVideoList;
import com.valrebex.app.mode.SelfieTypeListInfo;
import com.valrebex.app.mode.UserListInfo;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.mode.VideoInfoListBean;
import com.valrebex.app.mode.VideoTypeInfo;
import com.valrebex.app.mode.WatchListInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * T is not checked against the layout: getView casts each item itself, so a mismatched list fails
 * with a ClassCastException when a row is bound.
 */
public class GridViewAdapter<T> extends BaseAdapter {

    /**
     * Held by reference, so getCount and getItem always read the caller's current list.
     */
    private List<T> datas;
    private Context context;
    /**
     * Used both as the layout to inflate and as the switch key in getView. Because it never
     * changes after construction, every recycled convertView was built by the same branch, and its
     * tag holds a ViewHolder with that branch's fields filled in.
     */
    private int rId;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public GridViewAdapter(Context context, List<T> datas, int rId) {
        this.context = context;
        this.datas = datas;
        this.rId = rId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Each case handles one layout. A view is inflated and its children looked up only when no
        // recycled view is offered; otherwise the cached holder is read back from the tag.
        switch (rId) {
            case R.layout.item_gridview_column: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.previewImg1 = (RoundedImageView) convertView.findViewById(R.id.preview_img1);
                    holder.videoTitle1 = (TextView) convertView.findViewById(R.id.video_title1);
                    holder.playCount1 = (TextView) convertView.findViewById(R.id.play_count1);
                    holder.videoDuration1 = (TextView) convertView.findViewById(R.id.video_duration1);
                    holder.liner1 = (MyLinearLayout) convertView.findViewById(R.id.my_liner1);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                //设置主题动态颜色
                int[] colors = ColorUtils.getThemeColors(context);
                // The colors are fetched and applied on every bind, not only at inflation, so a
                // recycled row picks up the current theme. Index 4 is used for text and index 1
                // for the card fill.
                holder.videoTitle1.setTextColor(colors[4]);
                holder.liner1.setSolidColor(colors[1]);

                UserVideoListInfo.ResObjBean bean = (UserVideoListInfo.ResObjBean) datas.get(position);
                // The image URL is the base from Utils.getIconUrl with the bean's relative preview
                // path appended.
                Utils.setGlideImage(context, Utils.getIconUrl(context) + bean.getPreviewImgUrl(), holder.previewImg1);
                holder.videoTitle1.setText(bean.getVideoTitle());
                // The raw play count is formatted by Utils.changeNum, and 次 is added after it.
                holder.playCount1.setText(Utils.changeNum(bean.getPlayCount()) + "次");
                holder.videoDuration1.setText(bean.getVideoDuration());

                break;
            }
            // Same views and binding as the column layout, but the items are MoreVideoList beans.
            case R.layout.item_gridview_more: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.previewImg1 = (RoundedImageView) convertView.findViewById(R.id.preview_img1);
                    holder.videoTitle1 = (TextView) convertView.findViewById(R.id.video_title1);
                    holder.playCount1 = (TextView) convertView.findViewById(R.id.play_count1);
                    holder.videoDuration1 = (TextView) convertView.findViewById(R.id.video_duration1);
                    holder.liner1 = (MyLinearLayout) convertView.findViewById(R.id.my_liner1);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                //设置主题动态颜色
                int[] colors1 = ColorUtils.getThemeColors(context);
                holder.videoTitle1.setTextColor(colors1[4]);
                holder.liner1.setSolidColor(colors1[1]);

                MoreVideoList.ResObjBean bean1 = (MoreVideoList.ResObjBean) datas.get(position);
                Utils.setGlideImage(context, Utils.getIconUrl(context) + bean1.getPreviewImgUrl(), holder.previewImg1);
                holder.videoTitle1.setText(bean1.getVideoTitle());
                holder.playCount1.setText(Utils.changeNum(bean1.getPlayCount()) + "次");
                holder.videoDuration1.setText(bean1.getVideoDuration());

                break;
            }
            // Binds one category block: a title, "more" and "batch" controls, and up to four video
            // tiles taken from the first four entries of the category's video list.
            case R.layout.item_selfie_classify: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.more = (TextView) convertView.findViewById(R.id.more);
                    holder.batch = (LinearLayout) convertView.findViewById(R.id.batch);
                    holder.videoName = (TextView) convertView.findViewById(R.id.video_name);
                    holder.item2 = (LinearLayout) convertView.findViewById(R.id.item2);
                    holder.item1 = (LinearLayout) convertView.findViewById(R.id.item1);
                    holder.previewImg1 = (RoundedImageView) convertView.findViewById(R.id.preview_img1);
                    holder.videoTitle1 = (TextView) convertView.findViewById(R.id.video_title1);
                    holder.relative1 = (RelativeLayout) convertView.findViewById(R.id.relative_1);
                    holder.playCount1 = (TextView) convertView.findViewById(R.id.play_count1);
                    holder.videoDuration1 = (TextView) convertView.findViewById(R.id.video_duration1);
                    holder.previewImg2 = (ImageView) convertView.findViewById(R.id.preview_img2);
                    holder.videoTitle2 = (TextView) convertView.findViewById(R.id.video_title2);
                    holder.playCount2 = (TextView) convertView.findViewById(R.id.play_count2);
                    holder.relative2 = (RelativeLayout) convertView.findViewById(R.id.relative_2);
                    holder.videoDuration2 = (TextView) convertView.findViewById(R.id.video_duration2);
                    holder.previewImg3 = (ImageView) convertView.findViewById(R.id.preview_img3);
                    holder.videoTitle3 = (TextView) convertView.findViewById(R.id.video_title3);
                    holder.playCount3 = (TextView) convertView.findViewById(R.id.play_count3);
                    holder.relative3 = (RelativeLayout) convertView.findViewById(R.id.relative_3);
                    holder.videoDuration3 = (TextView) convertView.findViewById(R.id.video_duration3);
                    holder.previewImg4 = (ImageView) convertView.findViewById(R.id.preview_img4);
                    holder.videoTitle4 = (TextView) convertView.findViewById(R.id.video_title4);
                    holder.playCount4 = (TextView) convertView.findViewById(R.id.play_count4);
                    holder.relative4 = (RelativeLayout) convertView.findViewById(R.id.relative_4);
                    holder.videoDuration4 = (TextView) convertView.findViewById(R.id.video_duration4);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                SelfieTypeListInfo.ResObjBean bean = (SelfieTypeListInfo.ResObjBean) datas.get(position);
                final List<VideoInfoListBean> videoInfoList = bean.getVideoInfoList();
                holder.videoName.setText(bean.getVideoTypeName());
                // Every visibility is set in both branches because recycled rows may still hold
                // the state of a category with a different number of videos.
                if (videoInfoList.size() > 0) {
                    holder.item1.setVisibility(View.VISIBLE);
                    VideoInfoListBean bean1 = bean.getVideoInfoList().get(0);
                    Utils.setGlideImage(context, Utils.getIconUrl(context) + bean1.getPreviewImgUrl(), holder.previewImg1);

                    holder.videoTitle1.setText(bean1.getVideoTitle());
                    holder.playCount1.setText(Utils.changeNum(bean1.getPlayCount()) + "次");
                    holder.videoDuration1.setText(bean1.getVideoDuration());
                    // holder is assigned in two branches, so it is not effectively final; the
                    // anonymous listener needs this final copy. The later finalHolder copies exist
                    // for the same reason.
                    final ViewHolder finalHolder = holder;
                    holder.relative1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tile reports the category's row position, not the video index,
                            // so the listener tells tiles apart by the view it receives (relative1
                            // to relative4).
                            onItemClickListener.onClick(position, finalHolder.relative1);
                        }
                    });
                } else {
                    holder.item1.setVisibility(View.GONE);
                }
                // INVISIBLE rather than GONE keeps the empty tile's space in the layout. Example:
                // with one video, tile 1 shows and tile 2 is blank, but it still takes up its
                // space.
                if (videoInfoList.size() < 2) {
                    holder.relative2.setVisibility(View.INVISIBLE);
                } else {
                    holder.relative2.setVisibility(View.VISIBLE);
                    VideoInfoListBean bean2 = bean.getVideoInfoList().get(1);
                    Utils.setGlideImage(context, Utils.getIconUrl(context) + bean2.getPreviewImgUrl(), holder.previewImg2);
                    holder.videoTitle2.setText(bean2.getVideoTitle());
                    holder.playCount2.setText(Utils.changeNum(bean2.getPlayCount()) + "次");
                    holder.videoDuration2.setText(bean2.getVideoDuration());
                    final ViewHolder finalHolder1 = holder;
                    holder.relative2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(position, finalHolder1.relative2);
                        }
                    });
                }
                // The whole second row is removed when there are fewer than three videos. Example:
                // three videos give item1 and item2 visible, tile 2 visible, and tile 4 invisible.
                if (videoInfoList.size() < 3) {
                    holder.item2.setVisibility(View.GONE);
                } else {
                    holder.item2.setVisibility(View.VISIBLE);
                    VideoInfoListBean bean3 = bean.getVideoInfoList().get(2);
                    Utils.setGlideImage(context, Utils.getIconUrl(context) + bean3.getPreviewImgUrl(), holder.previewImg3);
                    holder.videoTitle3.setText(bean3.getVideoTitle());
                    holder.playCount3.setText(Utils.changeNum(bean3.getPlayCount()) + "次");
                    holder.videoDuration3.setText(bean3.getVideoDuration());
                    final ViewHolder finalHolder2 = holder;
                    holder.relative3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(position, finalHolder2.relative3);
                        }
                    });
                }
                if (videoInfoList.size() < 4) {
                    holder.relative4.setVisibility(View.INVISIBLE);
                } else {
                    holder.relative4.setVisibility(View.VISIBLE);
                    VideoInfoListBean bean4 = bean.getVideoInfoList().get(3);
                    holder.videoTitle4.setText(bean4.getVideoTitle());
                    Utils.setGlideImage(context, Utils.getIconUrl(context) + bean4.getPreviewImgUrl(), holder.previewImg4);
                    holder.playCount4.setText(Utils.changeNum(bean4.getPlayCount()) + "次");
                    holder.videoDuration4.setText(bean4.getVideoDuration());
                    final ViewHolder finalHolder3 = holder;
                    holder.relative4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(position, finalHolder3.relative4);
                        }
                    });
                }
                // The batch and more controls also pass the category position, and their own view
                // identifies which was tapped.
                final ViewHolder finalHolder4 = holder;
                holder.batch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, finalHolder4.batch);
                    }
                });
                holder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, finalHolder4.more);
                    }
                });
                break;
            }
            // A watch-list tile that binds only the preview image and the title and applies no
            // theme colors.
            case R.layout.item_mine_watch: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.previewImg1 = (RoundedImageView) convertView.findViewById(R.id.preview_img1);
                    holder.videoTitle1 = (TextView) convertView.findViewById(R.id.video_title1);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                WatchListInfo.ResObjBean bean3 = (WatchListInfo.ResObjBean) datas.get(position);
                Utils.setGlideImage(context, Utils.getIconUrl(context) + bean3.getPreviewImgUrl(), holder.previewImg1);
                holder.videoTitle1.setText(bean3.getVideoTitle());

                break;
            }
            // The items here are plain Strings shown as text in the theme's text color.
            case R.layout.item_search_hot: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.nickname = (TextView) convertView.findViewById(R.id.nick_name);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                int[] colors2 = ColorUtils.getThemeColors(context);
                holder.nickname.setTextColor(colors2[4]);
                holder.nickname.setText((String) datas.get(position));

                break;
            }
            // Like the hot-search row, but the container background also takes theme color index
            // 1.
            case R.layout.item_search_guess: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.nickname = (TextView) convertView.findViewById(R.id.nick_name);
                    holder.liner = (LinearLayout) convertView.findViewById(R.id.liner);
                    convertView.setTag(holder);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                int[] colors1 = ColorUtils.getThemeColors(context);
                holder.liner.setBackgroundColor(colors1[1]);
                holder.nickname.setTextColor(colors1[4]);
                holder.nickname.setText((String) datas.get(position));

                break;
            }
            // A user row: the nickname and an avatar loaded through the head-image helper, with
            // the icon base URL prepended to the head path.
            case R.layout.item_selfie_channel: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.nickname = (TextView) convertView.findViewById(R.id.nick_name);
                    holder.head = (ImageView) convertView.findViewById(R.id.head);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                UserListInfo.ResObjBean bean2 = (UserListInfo.ResObjBean) datas.get(position);
                holder.nickname.setText(bean2.getNickName());
                Utils.setHeadGlideImage(context, Utils.getIconUrl(context) + bean2.getHeadUrl(), holder.head);

                break;
            }
            // The nickname field is reused to hold the layout's text_view.
            case R.layout.item_recommend_text: {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.nickname = (TextView) convertView.findViewById(R.id.text_view);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                VideoTypeInfo.ResObjBean bean1 = (VideoTypeInfo.ResObjBean) datas.get(position);
                // Longer names get a smaller font: a four-character name is shown at 12, while
                // names of three characters or fewer are shown at 14.
                if (bean1.getVideoTypeName().length() > 3) {
                    holder.nickname.setTextSize(12);
                } else if (bean1.getVideoTypeName().length() == 3) {
                    holder.nickname.setTextSize(14);
                } else {
                    holder.nickname.setTextSize(14);
                }
                // A "+" is put before the category name.
                holder.nickname.setText("+" + bean1.getVideoTypeName());

                break;
            }
        }

        return convertView;
    }

    /**
     * Holds the union of the views used by all layouts. Each branch fills only the fields its
     * layout has, and the rest stay null.
     */
    static class ViewHolder {
        private TextView videoTitle1;
        private TextView more;
        private TextView videoName;
        private TextView videoTitle2;
        private TextView videoTitle3;
        private TextView videoTitle4;
        private RoundedImageView previewImg1;
        private ImageView previewImg2;
        private ImageView previewImg3;
        private ImageView previewImg4;
        private RelativeLayout relative1;
        private RelativeLayout relative2;
        private RelativeLayout relative3;
        private RelativeLayout relative4;
        private LinearLayout item1;
        private LinearLayout item2;
        private LinearLayout batch;
        private TextView playCount1;
        private TextView videoDuration1;
        private TextView playCount2;
        private TextView videoDuration2;
        private TextView playCount3;
        private TextView videoDuration3;
        private TextView playCount4;
        private TextView videoDuration4;
        private TextView nickname;
        private ImageView head;
        private LinearLayout liner;
        private MyLinearLayout liner1;
    }

    /**
     * The classify-layout click handlers call this listener directly, so it needs to be set before
     * any tile, batch or more control is tapped.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row position and the exact view that was clicked.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
