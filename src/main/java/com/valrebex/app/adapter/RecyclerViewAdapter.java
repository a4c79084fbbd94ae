/*
 * Binds recommended-video entries to item_hot_play rows: preview image from the icon base URL plus
 * the item's path, a title tinted with theme colour index 4, and a play count formatted by
 * Utils.changeNum with a suffix. Taps on a row are forwarded to a single listener with the
 * position that was bound.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.mode.VideoDetailInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Held by reference; getItemCount reads its size directly.
     */
    private List<VideoDetailInfo.ResObjBean.RecommendListBean> mDataList;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public RecyclerViewAdapter(Context context, List<VideoDetailInfo.ResObjBean.RecommendListBean> dataList) {
        this.context = context;
        this.mDataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewAdapter.ViewHolder(inflater.inflate(R.layout.item_hot_play, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, final int position) {
        try {
            int[] colors=ColorUtils.getThemeColors(context);
            // Index 4 of the theme colour array is used for titles, as in the cache adapter.
            holder.videoTitle.setTextColor(colors[4]);
            VideoDetailInfo.ResObjBean.RecommendListBean data = mDataList.get(position);
            Utils.setGlideImage(context, Utils.getIconUrl(context)+ data.getPreviewImgUrl(),holder.previewImg);
            holder.videoTitle.setText(data.getVideoTitle());
            holder.playCount.setText(Utils.changeNum(data.getPlayCount())+"次播放");
            holder.linerHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time and the play-count view, and
                    // requires setItemClickListener to have been called first.
                    onItemClickListener.onClick(position,holder.playCount);
                }
            });
        } catch (Exception e) {

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView previewImg;
        private TextView videoTitle;
        private TextView playCount;
        private LinearLayout linerHot;


        /**
         * Looks up the four child views once per inflated row so that binding can reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            previewImg = itemView.findViewById(R.id.preview_img);
            videoTitle = itemView.findViewById(R.id.video_title);
            playCount = itemView.findViewById(R.id.play_count);
            linerHot = itemView.findViewById(R.id.liner_hot);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
}
