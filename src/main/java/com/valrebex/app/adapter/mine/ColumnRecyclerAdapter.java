/*
 * Binds each RecyclerView row to one UserVideoListInfo entry. The row's GridView gets its own
 * GridViewAdapter over that entry's getResObj() list, and an ad banner is shown only when the
 * entry carries ad data with a non-empty jump URL. Rows are inflated from the layout id given at
 * construction, and binding casts every element to UserVideoListInfo whatever T is. Taps on grid
 * cells and on the banner go to the one OnItemClickListener set through setItemClickListener, as a
 * row position plus a column position, which is 0 for the banner.
 */
package com.valrebex.app.adapter.mine;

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
import com.valrebex.app.adapter.GridViewAdapter;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class ColumnRecyclerAdapter<T> extends RecyclerView.Adapter<ColumnRecyclerAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference as passed in, so getItemCount and binding read the caller's list directly.
     */
    private List<T> datas;
    private final LayoutInflater inflater;
    /**
     * The layout id that this instance inflates its rows from.
     */
    private int rId;


    public ColumnRecyclerAdapter(Context context, List<T> mDataList, int resourceId) {
        this.context = context;
        this.datas = mDataList;
        this.rId = resourceId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // The nested grid is made non-focusable so it does not take focus from the enclosing
            // list.
            holder.gridView.setFocusable(false);
            // If an element is not a UserVideoListInfo, the cast throws ClassCastException. The
            // catch below swallows it and the row stays unbound.
            final UserVideoListInfo tasks = (UserVideoListInfo) datas.get(position);
            GridViewAdapter mAdapter = new GridViewAdapter<>(context, tasks.getResObj(),
                    R.layout.item_gridview_column);
            holder.gridView.setAdapter(mAdapter);
            // The empty image view stands in whenever the grid adapter has no items.
            holder.gridView.setEmptyView(holder.emptyImageview);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int columnPosition, long l) {
                    // position is the row position captured when this row was bound, passed with
                    // the tapped cell's index.
                    onItemClickListener.onClick(position, columnPosition, view);
                }
            });
            // Only the jump URL is checked here; the image URL is loaded as it is.
            if (tasks.getAdInfoData() != null && !TextUtils.isEmpty(tasks.getAdInfoData().getJumpUrl())) {
                holder.ad.setVisibility(View.VISIBLE);
                // Tagging the banner with the bound entry lets the asynchronous callback below
                // tell whether the holder still shows that entry.
                holder.ad.setTag(R.id.ad, tasks);
                Glide.with(context)
                        .asBitmap()
                        .load(tasks.getAdInfoData().getImgUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // If the holder was rebound to another entry, or its tag was
                                // cleared in the else branch, before the bitmap arrived, the
                                // bitmap is dropped so a stale ad does not appear in a reused row.
                                if (holder.ad.getTag(R.id.ad) != tasks) {
                                    return;
                                }
                                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) holder.ad
                                        .getLayoutParams();
                                // Half the bitmap's pixel height is treated as dp and converted
                                // back to pixels. For example, a 301-pixel-tall bitmap gives 150
                                // dp through integer division. The cast requires the banner's
                                // parent to be a LinearLayout.
                                para.height = Utils.dip2px(context, bitmap.getHeight() / 2);
                                holder.ad.setLayoutParams(para);
                                holder.ad.setImageBitmap(bitmap);
                            }
                        });
            } else {
                // Clearing the tag makes any load still pending for this holder's previous entry
                // discard its result.
                holder.ad.setTag(R.id.ad, null);
                holder.ad.setVisibility(View.GONE);
            }
            // The banner listener is set in both branches and always reports column 0 together
            // with the banner view.
            holder.ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, 0, holder.ad);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(rId, parent, false));
    }

    /**
     * Looks up the grid, empty view and ad banner once per inflated row, so binding does not
     * repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private GridView gridView;
        private ImageView emptyImageview;
        private RoundedImageView ad;

        public ViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridView);
            emptyImageview = itemView.findViewById(R.id.empty_imageview);
            ad = itemView.findViewById(R.id.ad);
        }
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onClick(int rowPosition, int columnPosition, View view);
    }

    /**
     * One listener is shared by every row and every grid cell.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 添加点击接口
     */
    public void setItemClickListener(ColumnRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
