/*
 * Lists the small tags of the current category as tappable text in a RecyclerView and highlights
 * one selected tag. The selection is held in sp and changes only through setSelectedPosition,
 * which rebinds every row. A tap only reports the position with type 2 to the listener, so the
 * caller decides whether to select it.
 */
package com.valrebex.app.adapter.sort;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.mode.MoreVideoTagInfo;
import com.valrebex.app.utils.ColorUtils;

import java.util.List;

public class RecyclerViewTagAdapter extends RecyclerView.Adapter<RecyclerViewTagAdapter.ViewHolder> {
    private List<MoreVideoTagInfo.ResObjBean> mDataList;
    /**
     * Typed as RecyclerViewTypeAdapter's listener, so one object can serve both adapters and tell
     * them apart by the type argument: 1 for categories, 2 for tags.
     */
    private RecyclerViewTypeAdapter.OnItemClickListener onItemClickListener;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Index of the highlighted row. It defaults to 0, so the first tag starts selected.
     */
    private int sp = 0;
    public RecyclerViewTagAdapter(Context context, List<MoreVideoTagInfo.ResObjBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    //设置当前选中的小类
    public void setSelectedPosition(int p)
    {
        // The full rebind is what moves the highlight. With sp going from 0 to 3, row 3 takes
        // tabs_color and row 0 returns to theme index 4.
        sp = p;
        //刷新修改后的数据
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            final int [] themeColors = ColorUtils.getThemeColors(context);
            final MoreVideoTagInfo.ResObjBean resObjBean = mDataList.get(position);
            holder.textView.setText(resObjBean.getVideoTagName());
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position with type 2. setItemClickListener has to run
                    // before the first tap reaches this handler.
                    onItemClickListener.onClick(position, 2);
                }
            });
            if (position == sp)
            {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.tabs_color));
            }else {
                holder.textView.setTextColor(themeColors[4]);
            }
        } catch (Exception e) { }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_sort_type, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.text_view);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, int type);
    }

    public void setItemClickListener(RecyclerViewTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
