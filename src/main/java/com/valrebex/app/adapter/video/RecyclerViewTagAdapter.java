/*
 * Binds a list of tag beans to a RecyclerView, one item_tag layout per tag, whose text view shows
 * the tag name on a background chosen by the night-mode setting. The list passed to the
 * constructor is held by reference, so its size and order are what getItemCount and binding see.
 * Taps on a tag go to the listener given to setItemClickListener, with the row position and the
 * tag view.
 */
package com.valrebex.app.adapter.video;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.mode.VideoDetailInfo;
import com.valrebex.app.utils.ListDataSaveUtils;

import java.util.List;

public class RecyclerViewTagAdapter extends RecyclerView.Adapter<RecyclerViewTagAdapter.ViewHolder> {

    private final Context context;
    private List<VideoDetailInfo.ResObjBean.TagsBean> mDataList;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public RecyclerViewTagAdapter(Context context, List<VideoDetailInfo.ResObjBean.TagsBean> dataList) {
        this.context = context;
        this.mDataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no tags.
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // a non-empty night mode value selects the dark tag background
        if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(context))) {
            // Both branches set a background on every bind, so a recycled holder never keeps the
            // background a previous row gave it.
            holder.tag.setBackground(ContextCompat.getDrawable(context, R.drawable.text_theme_red));
        } else {
            holder.tag.setBackground(ContextCompat.getDrawable(context, R.drawable.text_theme_red_dark));
        }
        VideoDetailInfo.ResObjBean.TagsBean bean = mDataList.get(position);
        holder.tag.setText(bean.getVideoTagName());
        // The position captured here is the one at bind time, and a listener must be set before
        // the first tap.
        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, holder.tag);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_tag, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tag);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
