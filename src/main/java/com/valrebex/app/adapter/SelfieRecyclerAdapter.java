/*
 * Inflates rows from a caller-supplied layout id, and each row shows a nested GridView of one
 * MoreVideoList's items, an optional ad image and an optional bottom line. Although the adapter is
 * generic in T, binding casts every item to MoreVideoList, so any other type fails and the row is
 * left unbound. The ad bitmap loads asynchronously through Glide, and a tag on the ad view lets a
 * late result detect that the row has since been rebound. Grid taps report row position and grid
 * index; ad taps report index 0.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.mode.MoreVideoList;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * 根据rId加载对应布局，并初始化布局中的控件。
 */
public class SelfieRecyclerAdapter<T> extends RecyclerView.Adapter<SelfieRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private List<T> datas;
    private OnItemClickListener onItemClickListener;

    /**
     * Layout id of this adapter's rows.
     */
    private final int rId;
/**
 * When true, the bottom line is shown on the last row only.
 */
private boolean isShowBottom;

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    /**
     * rId must name a layout that contains every view ViewHolder looks up.
     */
    public SelfieRecyclerAdapter(Context context, List<T> datas, int rId) {
        this.context = context;
        this.datas = datas;
        this.rId = rId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            holder.gridView.setFocusable(false);
            final MoreVideoList data=(MoreVideoList) datas.get(position);
            // A new grid adapter is built on every bind from this item's list.
            GridViewAdapter gridViewAdapter=new GridViewAdapter(context, data.getResObj(), R.layout.item_gridview_more);
            holder.gridView.setAdapter(gridViewAdapter);
            // The empty image is shown in place of the grid when that list has no items.
            holder.gridView.setEmptyView(holder.emptyImageview);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    onItemClickListener.onClick(position, index, view);

                }
            });

            // The ad is shown only when ad data exists, its jump URL is non-empty and the grid
            // list has at least one item.
            if (data.getAdInfoData() != null && !TextUtils.isEmpty(data.getAdInfoData().getJumpUrl())&& data.getResObj().size()>0) {

                holder.ad.setVisibility(View.VISIBLE);
                // Tags the view with this exact item so the asynchronous callback can tell whether
                // the row still shows it.
                holder.ad.setTag(R.id.ad, data);
                Glide.with(context).asBitmap().load(data.getAdInfoData().getImgUrl()).into(new SimpleTarget<Bitmap>() {


                    @Override

                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // An identity check, because a rebind sets another item as the tag and the
                        // no-ad branch sets null, so a late bitmap for an old item is dropped.
                        if (holder.ad.getTag(R.id.ad) != data) {
                            return;
                        }
                        LinearLayout.LayoutParams para  = (LinearLayout.LayoutParams) holder.ad.getLayoutParams();
                        // Half the bitmap's pixel height is treated as dp and converted; a
                        // 400-pixel-high image passes 200 to dip2px.
                        para.height = Utils.dip2px(context,resource.getHeight()/2);
                        holder.ad.setLayoutParams(para);
                        holder.ad.setImageBitmap(resource);
                    }
                });
            } else {
                holder.ad.setTag(R.id.ad, null);
                holder.ad.setVisibility(View.GONE);
            }

            // Set even when the ad is hidden, and it always reports index 0 with the ad view.
            holder.ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position, 0, holder.ad);
                }
            });


    // Only the final row, and only with isShowBottom set, shows the bottom line.
    if (position==datas.size()-1 && isShowBottom){
        holder.baseLine.setVisibility(View.VISIBLE);
    }else {
        holder.baseLine.setVisibility(View.GONE);
    }


        } catch (Exception e) {

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(rId, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private GridView gridView;
        private RoundedImageView ad;
        private ImageView emptyImageview;
        private LinearLayout baseLine;

        public ViewHolder(View itemView) {
            super(itemView);
            gridView = (GridView) itemView.findViewById(R.id.gridView);
            emptyImageview = (ImageView) itemView.findViewById(R.id.empty_imageview);
            ad = itemView.findViewById(R.id.ad);
            baseLine = itemView.findViewById(R.id.base_line);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, int index, View view);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
