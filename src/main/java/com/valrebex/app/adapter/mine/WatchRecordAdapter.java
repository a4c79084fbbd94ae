/*
 * Binds rows of a watch or collect list, each showing a video preview, title, duration, time and
 * play count, plus an optional ad image and a selection checkbox. The owner switches selection
 * mode with setShowCheckbox and setFlagSelect, and convert reads those flags on every bind to
 * decide whether the checkbox shows and whether it is ticked. Ticks are recorded through the base
 * adapter's savePosition and removePostion, keyed by adapter position. Replacing the data with
 * setDatas resets all three flags, and delectDatas clears the recorded positions. The type value
 * picks the page name sent with ad clicks.
 */
package com.valrebex.app.adapter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.mode.WatchListInfo;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class WatchRecordAdapter extends CommonAdapter<WatchListInfo.ResObjBean> {
    /**
     * A value of 1 selects the collect page name and any other value selects the watch page name,
     * both in getUrl and in the ad click handler.
     */
    private int type = 1;
    private Context context;
    private boolean showCheckbox=false;
    /**
     * allSelect and cancelSelect act as a pair. Only true with false forces every visible checkbox
     * on, and only false with true forces every one off. The other two combinations leave each box
     * as the recorded positions set it.
     */
    private boolean allSelect=false;
    private boolean cancelSelect=false;

    public WatchRecordAdapter(Context context, List<WatchListInfo.ResObjBean> datas, int resourceId) {
        super(context, datas, resourceId);
        this.context=context;
    }
    public void setFlagSelect(boolean allSelect,boolean cancelSelect){
        this.allSelect=allSelect;
        this.cancelSelect=cancelSelect;
    }
    public void setShowCheckbox(boolean isShow){
        this.showCheckbox=isShow;
    }
    public void setType(int index){
        this.type=index;
    }
    /**
     * Builds an ad query string; for example, adInfoId 7 with type 1 gives
     * "adInfoId=7&position=COLLECT_LIST_PAGE".
     */
    private  String getUrl(int adInfoId){
        String url = "";
        String position;
        if (type == 1) {
            position = "COLLECT_LIST_PAGE";
            url = "adInfoId=" + adInfoId + "&position=" + position;
        } else {
            position = "WATCH_LIST_PAGE";
            url = "adInfoId=" + adInfoId + "&position=" + position;
        }
        return url;
    }
    public void restoreFlag(){
        showCheckbox=false;
        allSelect=false;
        cancelSelect=false;
    }

    @Override
    public void setDatas(List<WatchListInfo.ResObjBean> datas) {
        super.setDatas(datas);
        restoreFlag();
    }

    @Override
    public void delectDatas() {
        super.delectDatas();
        clearPostionSet();
        if(allSelect&&!cancelSelect){
            clearDatas();
        }
    }

    @Override
    public void convert(final ViewHolder viewHolder, final WatchListInfo.ResObjBean bean) {
        try {
            viewHolder.setTextColor(R.id.video_title, ColorUtils.getThemeColors(context)[4]);
            Utils.setGlideImage(mContext,Utils.getIconUrl(mContext)+bean.getPreviewImgUrl(), (ImageView) viewHolder.getView(R.id.preview_img));
            viewHolder.setText(R.id.duration, bean.getVideoDuration());
            viewHolder.setText(R.id.video_title, bean.getVideoTitle());
            viewHolder.setText(R.id.create_time, bean.getCreateTime());
            viewHolder.setText(R.id.play_count, Utils.changeNum(bean.getPlayCount())+"次");
            // The recorded selection is applied first so a recycled holder does not keep the
            // previous row's tick; the flag branch below may then override it.
            if(isHave(viewHolder.getAdapterPosition())){
                viewHolder.setChecked(R.id.checkbox,true);
            }else {
                viewHolder.setChecked(R.id.checkbox,false);
            }
            if (showCheckbox){
                viewHolder.setVisible(R.id.checkbox,true);
                // The listener attached on an earlier bind of this holder is still on the CheckBox
                // at this point. A state change made here can therefore invoke it, and it reports
                // this holder's current adapter position.
                if(allSelect&&!cancelSelect){
                    viewHolder.setChecked(R.id.checkbox,true);
                }else if(!allSelect&&cancelSelect){
                    viewHolder.setChecked(R.id.checkbox,false);
                }
            }else {
                viewHolder.setVisible(R.id.checkbox,false);
            }

            ((CheckBox) viewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position is read when the change happens rather than captured at bind
                    // time, because the holder can be moved or rebound.
                    if(isChecked)
                        savePosition(viewHolder.getAdapterPosition());
                    else
                        removePostion(viewHolder.getAdapterPosition());
                }
            });

            // The tag records which bean the ad view was bound for, so the asynchronous load below
            // can tell whether the holder has since been rebound.
            viewHolder.getView(R.id.ad).setTag(R.id.ad, bean);
            if (bean!=null&&bean.getAdInfoData()!=null&&!TextUtils.isEmpty(bean.getAdInfoData().getJumpUrl())){
                Glide.with(mContext).asBitmap().load(bean.getAdInfoData().getImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Drops the bitmap if the holder now shows another row, so a late load
                        // cannot place one row's ad in a different row.
                        if (viewHolder.getView(R.id.ad).getTag(R.id.ad) != bean) return;
                        LinearLayout.LayoutParams linearParams= (LinearLayout.LayoutParams) viewHolder.getView(R.id.ad).getLayoutParams();
                        // Half the bitmap height is passed to dip2px as a dp value; for example, a
                        // 300 px image gives 150. The cast requires the ad view's parent to be a
                        // LinearLayout.
                        linearParams.height= Utils.dip2px(mContext,resource.getHeight()/2);
                        viewHolder.getView(R.id.ad).setLayoutParams(linearParams);
                        ((ImageView) viewHolder.getView(R.id.ad)).setImageBitmap(resource);
                        viewHolder.getView(R.id.ad).setVisibility(View.VISIBLE);
                    }
                });
                viewHolder.setVisible(R.id.ad,true);
                viewHolder.setOnClickListener(R.id.ad, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigation.navigateAd(mContext,bean.getAdInfoData().getJumpUrl(),type == 1 ? "COLLECT_LIST_PAGE" : "WATCH_LIST_PAGE",bean.getAdInfoData().getAdInfoId());
                    }
                });
            }else {
                viewHolder.setVisible(R.id.ad,false);
            }
            viewHolder.setOnClickListener(R.id.rl_video, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside selection mode a tap opens the player with the row's first child
                    // view. In selection mode the tap flips the checkbox instead, and the listener
                    // above then updates the recorded positions.
                    if(!showCheckbox)
                        AppNavigation.navigateVideoPlayer(mContext,((RelativeLayout)v).getChildAt(0),bean.getVideoInfoId());
                    else{
                        if(((CheckBox)viewHolder.getView(R.id.checkbox)).isChecked()){
                            ((CheckBox) viewHolder.getView(R.id.checkbox)).setChecked(false);
                        }else {
                            ((CheckBox) viewHolder.getView(R.id.checkbox)).setChecked(true);
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Any failure while binding prints the trace and leaves the row partly filled.
            e.printStackTrace();
        }
    }
}
