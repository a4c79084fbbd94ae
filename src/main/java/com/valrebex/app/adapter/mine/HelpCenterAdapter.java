/*
 * Lists help-center questions by name in a RecyclerView, using the item_help_center layout for
 * each row. Each bind tints the row's view with id view and the question text from theme colors.
 * It then wires the question text so a tap reports the row position to the listener set through
 * setItemClickListener.
 */
package com.valrebex.app.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.mode.HelpCenterByTypeInfo;
import com.valrebex.app.utils.ColorUtils;

import java.util.List;

public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; getItemCount reads its size directly.
     */
    private List<HelpCenterByTypeInfo.ResObjBean> mDataList;
    private final LayoutInflater inflater;
    private final Context context;
    private int sp = 0;

    public HelpCenterAdapter(Context context, List<HelpCenterByTypeInfo.ResObjBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            int[] themeColors = ColorUtils.getThemeColors(context);
            holder.view.setBackgroundColor(themeColors[3]);
            holder.textView.setTextColor(themeColors[4]);
            HelpCenterByTypeInfo.ResObjBean bean = mDataList.get(position);
            holder.textView.setText(bean.getProblemName());
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onClick(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public HelpCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_help_center, parent, false));
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView textView;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Only the question text view gets a click listener during binding, so taps elsewhere
            // in the row are not reported.
            textView = itemView.findViewById(R.id.question_text);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * One listener is shared by every row.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 添加点击接口
     */
    public void setItemClickListener(HelpCenterAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
