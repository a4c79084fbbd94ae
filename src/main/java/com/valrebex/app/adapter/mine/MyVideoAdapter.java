/*
 * Renders the user's own videos through CommonAdapter's three-argument convert, which receives the
 * row position; the two-argument convert does nothing. Each row shows a preview image, title,
 * publish date and a play-count and duration line. When the item has ad info with a non-empty jump
 * URL, an ad banner is added whose image loads asynchronously and whose tap opens the ad with
 * source "USER_CENTER". A bottom line appears only under the last row, and only after
 * setShowBottom(true).
 */
package com.valrebex.app.adapter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * 我的视频
 */
public class MyVideoAdapter extends CommonAdapter<UserVideoListInfo.ResObjBean> {

    /**
     * Defaults to false, which keeps the bottom line hidden on every row.
     */
    private boolean isShowBottom;

    public MyVideoAdapter(Context context, List<UserVideoListInfo.ResObjBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(final ViewHolder viewHolder, final UserVideoListInfo.ResObjBean item, int position) {
        try {
            viewHolder.setTextColor(R.id.video_title, ColorUtils.getThemeColors(mContext)[4]);
            Utils.setGlideImage(mContext, Utils.getIconUrl(mContext) + item.getPreviewImgUrl(), (ImageView) viewHolder.getView(R.id.preview_img));
            viewHolder.setText(R.id.video_title, item.getVideoTitle());
            // Only the part before the first space in the creation time is shown; a value with no
            // space is shown whole.
            viewHolder.setText(R.id.play_count, "发布于 " + item.getCreateTime().split(" ")[0]);
            // The stored play count is multiplied by 8 before display; a count of 5 shows as "40次
            // | " followed by the duration.
            viewHolder.setText(R.id.textView,item.getPlayCount() * 8 + "次 | " + item.getVideoDuration());
            viewHolder.setVisible(R.id.textView, true);
            if (item.getAdInfo() != null && !TextUtils.isEmpty(item.getAdInfo().getJumpUrl())) {
                viewHolder.setVisible(R.id.ad, true);
                // Tagging the banner with the bound item lets the image callback detect that the
                // holder has since been rebound.
                viewHolder.getView(R.id.ad).setTag(R.id.ad, item);
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getAdInfo().getImgUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // A bitmap arriving after the holder was rebound, or after its tag
                                // was cleared, is dropped rather than shown in the reused row.
                                if (viewHolder.getView(R.id.ad).getTag(R.id.ad) != item) {
                                    return;
                                }
                                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) viewHolder.getView(R.id.ad)
                                        .getLayoutParams();
                                // The height is half the bitmap's pixel height, taken as dp and
                                // converted back to pixels, so a 400-pixel bitmap gives 200 dp.
                                // The banner's parent must be a LinearLayout for the cast.
                                para.height = Utils.dip2px(mContext, bitmap.getHeight() / 2);
                                viewHolder.getView(R.id.ad).setLayoutParams(para);
                                ((ImageView) viewHolder.getView(R.id.ad)).setImageBitmap(bitmap);
                            }
                        });
                // The jump URL and ad id are read from the item when the banner is tapped, not
                // when the row is bound.
                viewHolder.setOnClickListener(R.id.ad, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigation.navigateAd(
                                mContext,
                                item.getAdInfo().getJumpUrl(),
                                "USER_CENTER",
                                item.getAdInfo().getAdInfoId());
                    }
                });
            } else {
                // Clearing the tag makes any image load still pending for this holder discard its
                // bitmap.
                viewHolder.getView(R.id.ad).setTag(R.id.ad, null);
                viewHolder.setVisible(R.id.ad, false);
            }
            // Last row means the position equals mDatas.size() - 1; both this and isShowBottom
            // must hold for the line to show.
            if (position == (mDatas.size() - 1) && isShowBottom) {
                viewHolder.setVisible(R.id.base_line, true);
            } else {
                viewHolder.setVisible(R.id.base_line, false);
            }
        } catch (Exception e) {
            // Any exception leaves the row partly bound up to the failing step.
            e.printStackTrace();
        }

    }

    public void setShowBottom(boolean showBottom) {
        this.isShowBottom = showBottom;
    }

    @Override
    public void convert(ViewHolder holder, UserVideoListInfo.ResObjBean item) {

    }
}
