/*
 * Binds a RecyclerView strip of followed users, each showing an avatar and nickname recoloured
 * from the current theme. The caller supplies the row layout resource. Each view holder wires its
 * avatar and its button to one shared listener, which is told which of the two was tapped along
 * with the adapter position.
 */
package com.valrebex.app.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.bean.search.AttentionPersonBean;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.ArrayList;

/**
 * Description:  关注头像adapter
 */
public class AttentionHeadAdapter<T> extends RecyclerView.Adapter<AttentionHeadAdapter.MyViewHolder>  {

    private Context context;
    /**
     * Layout inflated for every row. It must contain item_name, item_head, item_container and
     * item_btn, because the holder looks up all four and attaches listeners to two of them.
     */
    private int rId;
    private ArrayList<T> datas;
    private OnItemClickListener listener;
    private final LayoutInflater inflater;

    public AttentionHeadAdapter(Context context, ArrayList<T> datas, int rId) {
        this.context = context;
        this.rId = rId;
        this.datas = datas;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder (ViewGroup p,int typed) {
        return new MyViewHolder(inflater.inflate(rId, p, false));
    }

    /**
     * 给动态生成的视图赋值
     */
    @Override
    public void onBindViewHolder(AttentionHeadAdapter.MyViewHolder vh, int position) {

        //颜色适配
        final int  [] themeColors= ColorUtils.getThemeColors(context);
        // The container takes theme index 0 and the name takes index 4. Both are set on every bind
        // so recycled holders follow theme changes.
        vh.item_container.setBackgroundColor(themeColors[0]);
        vh.item_name.setTextColor(themeColors[4]);
        //数据加载
        AttentionPersonBean.ResObjBean resObjBean= (AttentionPersonBean.ResObjBean) datas.get(position);
        // Whatever T is declared as, each element is cast to AttentionPersonBean.ResObjBean, so
        // the list must hold only those beans. Concatenating with an empty string turns the
        // nickname into its String form.
        vh.item_name.setText(""+resObjBean.getNickName());
        Utils.setHeadGlideImage(context, Utils.getCompleteImgUrl(context,resObjBean.getHeadUrl()),vh.item_head);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_head;
        private TextView item_name;
        private View item_container;

        public MyViewHolder(View v) {
            super(v);
            item_name = (TextView)v.findViewById(R.id.item_name);
            item_head = (ImageView)v.findViewById(R.id.item_head);
            item_container = v.findViewById(R.id.item_container);

            TextView item_button = (TextView)v.findViewById(R.id.item_btn);

            // Handlers are attached once per holder and read the listener field at click time, so
            // a listener set after rows are bound still receives taps. operateType 1 means the
            // avatar and 2 means the button.
            item_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        // The position is fetched when tapped rather than captured at bind time,
                        // so it follows inserts and removals. RecyclerView returns NO_POSITION
                        // (-1) while the holder's position is pending an update.
                        listener.onClickListener(view, 1, getAdapterPosition());
                    }
                }
            });

            item_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.onClickListener(view, 2, getAdapterPosition());
                    }
                }
            });

        }
    }

    public void setOnItemclickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onClickListener(View view, int operateType, int position);
    }
}
