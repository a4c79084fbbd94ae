/*
 * Binds list rows for one of two layouts, picked by the rId given to the constructor. Each
 * item_morevideo row holds a nested GridView fed by a GridViewAdapter and an optional ad image.
 * Each item_reward row shows one of five fixed icon and label pairs, with a check mark on the row
 * chosen through setPosition. Rows are recycled through a ViewHolder kept in the row view's tag.
 * Grid cell and ad clicks go to the one OnItemClickListener with the row position, a child
 * position and the clicked view.
 */
package com.valrebex.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.mode.MoreVideoList;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * T is cast per layout in getView: MoreVideoList for item_morevideo; the reward layout never reads
 * datas.
 */
public class MoreVideoAdapter<T> extends BaseAdapter {
    private List<T> datas;
    private final LayoutInflater inflater;
    private Activity context;
    /**
     * checkPosition starts at -1, so no reward row shows its check mark until setPosition is
     * called.
     */
    private int rId, checkPosition = -1;
    private final MediaMetadataRetriever media;
    private OnItemClickListener onItemClickListener;
    // 资源数组
    private int img[] = {R.mipmap.shijifen,
            R.mipmap.sanshijifen,
            R.mipmap.wushijifen,
            R.mipmap.yibaijifen,
            R.mipmap.liangbaijifen,

    };

    private String reward[] = {"10Y币",
            "30Y币",
            "50Y币",
            "100Y币",
            "200Y币"
    };


    public MoreVideoAdapter(Activity context, List<T> datas, int rId) {
        this.context = context;
        this.datas = datas;
        this.rId = rId;
        this.inflater = LayoutInflater.from(context);
        media = new MediaMetadataRetriever();
    }


    @Override
    public int getCount() {
        // A null list yields 5 rows, the length of img and reward, which lets the reward layout
        // run without data; item_morevideo needs a non-null list.
        return datas == null ? 5 : datas.size();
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

        switch (rId) {
            case R.layout.item_morevideo:
                final ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    holder.gridView = (GridView) convertView.findViewById(R.id.gridView);
                    holder.emptyImageview = (ImageView) convertView.findViewById(R.id.empty_imageview);
                    holder.ad = (RoundedImageView) convertView.findViewById(R.id.ad);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.gridView.setFocusable(false);
                MoreVideoList moreVideoList = (MoreVideoList) datas.get(position);
                // A new GridViewAdapter is built on every bind, so a recycled row always shows the
                // current item's children.
                GridViewAdapter gridViewAdapter = new GridViewAdapter(context, moreVideoList.getResObj(), R.layout.item_gridview_more);
                holder.gridView.setAdapter(gridViewAdapter);
                holder.gridView.setEmptyView(holder.emptyImageview);
                // The listener is replaced on each bind, so it reports the row's current position
                // and not the one it was created for; setItemClickListener must be called before
                // any click, as the listener is called without a null check.
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int poi, long id) {
                        onItemClickListener.onClick(position, poi, view);
                    }
                });


                // Cancels the ad load still tied to this recycled row, so a bitmap requested for
                // an earlier position can't land in it after rebinding.
                Glide.with(context).clear(holder.adTarget);
                // The ad shows only when ad data exists and has a non-empty jump URL; otherwise it
                // is hidden, even if an image URL exists.
                if (moreVideoList.getAdInfoData() != null && !TextUtils.isEmpty(moreVideoList.getAdInfoData().getJumpUrl())) {
                    holder.ad.setVisibility(View.VISIBLE);
                    holder.adTarget = Glide.with(context).asBitmap().load(moreVideoList.getAdInfoData().getImgUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ad.getLayoutParams();
                            // Integer half of the bitmap's pixel height goes through Utils.dip2px,
                            // e.g. 301 gives 150; the cast requires the ad's parent to be a
                            // LinearLayout.
                            layoutParams.height = Utils.dip2px(context, resource.getHeight() / 2);

                            holder.ad.setLayoutParams(layoutParams);
                            holder.ad.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            holder.ad.setImageDrawable(placeholder);
                        }
                    });

                } else {
                    holder.ad.setVisibility(View.GONE);
                }

                holder.ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An ad click reports child position 0 with the ad view, so the listener
                        // tells it apart from grid cell 0 by the view.
                        onItemClickListener.onClick(position, 0, holder.ad);
                    }
                });

                break;

            case R.layout.item_reward:
                final ViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = inflater.inflate(rId, null);
                    viewHolder.checkImageView = (ImageView) convertView.findViewById(R.id.check_text);
                    viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                    viewHolder.textReward = (TextView) convertView.findViewById(R.id.text_reward);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                viewHolder.imageView.setImageResource(img[position]);
                viewHolder.textReward.setText(reward[position]);


                if (position == checkPosition) {
                    viewHolder.checkImageView.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.checkImageView.setVisibility(View.GONE);
                }


                break;
        }

        return convertView;

    }

    /**
     * Refreshes the list at once, so the previous check mark is hidden and the new one shown in
     * one pass.
     */
    public void setPosition(int position) {
        checkPosition = position;
        notifyDataSetChanged();

    }


    public void setItemClickListener(OnItemClickListener clickListener) {
        onItemClickListener = clickListener;
    }


    public interface OnItemClickListener {
        void onClick(int position, int childPosition, View view);

    }


    class ViewHolder {
        private GridView gridView;
        private ImageView emptyImageview;
        private ImageView checkImageView;
        private TextView textReward;
        private TextView cancelUpload, textPogress;
        private ProgressBar progressbar;
        private ImageView imageView;
        private RoundedImageView ad;
        private SimpleTarget<Bitmap> adTarget;
    }
}
