/*
 * Backs a drag-to-reorder grid of video category tags, where the first two positions stay fixed
 * and the other tags can be deleted while in edit mode. The list passed in is used directly, so
 * deleting, adding and moving change the caller's list, and getData returns that same list.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;
import com.valrebex.app.R;
import com.valrebex.app.mode.VideoTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class HandyGridViewAdapter extends BaseAdapter implements OnItemMovedListener {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private List<VideoTypeInfo.ResObjBean> mDatas = new ArrayList<>();
    private boolean inEditMode = false;
    private OnItemClickListener onItemClickListener;

    public HandyGridViewAdapter(Context context, List<VideoTypeInfo.ResObjBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Rebinds every tag so that the delete badges appear or disappear at once.
     */
    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_handy_text, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.delete = (RelativeLayout) convertView.findViewById(R.id.delete);
            holder.relative = (RelativeLayout) convertView.findViewById(R.id.relative);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // The fixed first two tags are styled with tabs_color on a transparent background, and
            // the other tags use the text_view_color drawable.
            if (position == 0 || position == 1) {
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.tabs_color));
                holder.name.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            } else {
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                holder.name.setBackground(ContextCompat.getDrawable(context, R.drawable.text_view_color));
            }

            if (!isFixed(position) && inEditMode) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }

            // A name longer than three characters gets size 12, and a name of three characters or
            // fewer gets size 14.
            if (mDatas.get(position).getVideoTypeName().length() > 3) {
                holder.name.setTextSize(12);
            } else if (mDatas.get(position).getVideoTypeName().length() == 3) {
                holder.name.setTextSize(14);
            } else {
                holder.name.setTextSize(14);
            }

            holder.name.setText(mDatas.get(position).getVideoTypeName());

            // The listener receives the bean before it is removed. The position captured here is
            // the one from the last bind, which matches the list again because onDelete calls
            // notifyDataSetChanged.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(mDatas.get(position));
                    onDelete(position);
                }
            });
        } catch (Exception ex) {
            holder.name.setText("");
            holder.delete.setOnClickListener(null);
            holder.delete.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isFixed(int position) {
        return position == 0 || position == 1;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        VideoTypeInfo.ResObjBean bean = mDatas.remove(fromPosition);
        mDatas.add(toPosition, bean);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onDelete(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void addData(VideoTypeInfo.ResObjBean bean) {
        this.mDatas.add(bean);
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView name;
        private RelativeLayout delete;
        private RelativeLayout relative;
    }

    public interface OnItemClickListener {
        void onClick(VideoTypeInfo.ResObjBean bean);
    }

    /**
     * Returns the live list in its current order, including any drag moves.
     */
    public List<VideoTypeInfo.ResObjBean> getData() {
        return mDatas;
    }
}
