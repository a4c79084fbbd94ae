/*
 * Feeds a ListView with the followed-creators feed. Each row is either an ad shown as a single
 * image or a creator's latest video with avatar, counters, title, play count and duration.
 * getItemViewType picks the row kind from isAd. getView inflates the matching layout once per new
 * view and caches its child views in a ViewHolder tag, then recolours the row from the current
 * theme and binds the data. Click handlers are attached on every bind; they record an event
 * through StatisService and then open the ad, the video player or the creator's personal page.
 */
package com.valrebex.app.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.valrebex.app.R;
import com.valrebex.app.bean.search.AttentionContentBean;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.mineview.PersonaPageActivity;

import java.util.ArrayList;

/**
 * Description :  关注列表
 */
public class AttentionAdapter extends BaseAdapter {

    /**
     * Stored by reference, not copied. Rows are read by index on each bind and again at click
     * time, so changes made by the caller show once the adapter is told to refresh.
     */
    private ArrayList<AttentionContentBean.ResObjBean> datas;
    private Context context;

    public AttentionAdapter(ArrayList<AttentionContentBean.ResObjBean> datas, Context context){

        this.datas = datas;
        this.context = context;

    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Ads map to type 0 and every other row to type 1. ListView only hands back a recycled view of
     * the same type, which is why the holder taken from the tag always matches the layout inflated
     * for that type.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).isAd() ? 0 : 1;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(final int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder=null;

        // A new view gets the layout for its type. For type 0 only item_img is looked up, so every
        // other holder field stays null on ad rows.
        if(view==null){

            holder=new ViewHolder();

            if(getItemViewType(position) == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.item_layout_img, viewGroup, false);
                holder.item_img = (ImageView) view.findViewById(R.id.item_img);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_attention1, viewGroup, false);
                holder.item_head = (ImageView) view.findViewById(R.id.item_head);
                holder.item_name = (TextView) view.findViewById(R.id.item_name);
                holder.item_des0 = (TextView) view.findViewById(R.id.item_des0);
                holder.item_des1 = (TextView) view.findViewById(R.id.item_des1);
                holder.item_des2 = (TextView) view.findViewById(R.id.item_des2);
                holder.item_img = (ImageView) view.findViewById(R.id.item_img);
                holder.item_intro = (TextView) view.findViewById(R.id.item_intro);
                holder.item_played = (TextView) view.findViewById(R.id.item_played);
                holder.item_time = (TextView) view.findViewById(R.id.item_time);
            }
            view.setTag(holder);

        }else{

            holder= (ViewHolder) view.getTag();

        }


        // Fetched on every bind, so rows pick up a theme change the next time they are drawn.
        // Index 1 colours the row background, index 4 the name and title, and index 5 the
        // counters, play count and duration.
        final int  [] themeColors=ColorUtils.getThemeColors(context);

        view.setBackgroundColor(themeColors[1]);

        // Guarded by type because ad holders have no text views, and touching their null fields
        // would throw a NullPointerException.
        if(getItemViewType(position) == 1) {
            holder.item_name.setTextColor(themeColors[4]);
            holder.item_des0.setTextColor(themeColors[5]);
            holder.item_des1.setTextColor(themeColors[5]);
            holder.item_des2.setTextColor(themeColors[5]);
            holder.item_intro.setTextColor(themeColors[4]);
            holder.item_played.setTextColor(themeColors[5]);
            holder.item_time.setTextColor(themeColors[5]);
        }

        AttentionContentBean.ResObjBean resObjBean = datas.get(position);

        if(getItemViewType(position) == 0){

            final ViewHolder finalHolder = holder;
            // Loading at original size lets the callback see the bitmap's real pixel height before
            // the row height is derived from it. For example, a 600-pixel-tall image passes 300 to
            // Utils.dip2px.
            Glide.with(context).asBitmap().load(resObjBean.getPreviewImgUrl()).override(Target.SIZE_ORIGINAL)
                    .into(new BitmapImageViewTarget(finalHolder.item_img) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    //广告图 高度取图片高度的一半并按dp换算
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) finalHolder.item_img.getLayoutParams();
                    lp.height = Utils.dip2px(context,bitmap.getHeight()/2);
                    finalHolder.item_img.setLayoutParams(lp);
                    finalHolder.item_img.setImageBitmap(bitmap);
                }
            });

            // Listeners are replaced on each bind, so a recycled view always acts on the row it
            // currently shows, and the bean is looked up again from datas when tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttentionContentBean.ResObjBean resObjBean = datas.get(position);

                    //广告点击统计
                    StatisService.saveFollowEvent("2027",resObjBean.getCustomerId(),"");

                    AppNavigation.navigateAd(context, resObjBean.getVideoUrl(), "FOLLOW_PAGE", resObjBean.getVideoInfoId());
                }
            });

        }else {

            // Avatar and preview URLs both go through Utils.getCompleteImgUrl before loading. Each
            // of the three counters is appended to a fixed unit label.
            Utils.setHeadGlideImage(context, Utils.getCompleteImgUrl(context, resObjBean.getHeadUrl()), holder.item_head);
            holder.item_name.setText(resObjBean.getNickName());
            holder.item_des0.setText(resObjBean.getVideoCount() + "个视频");
            holder.item_des1.setText(resObjBean.getFunsCount() + "个粉丝");
            holder.item_des2.setText(resObjBean.getFollowUserCount() + "个关注");
            Utils.setGlideImage(context, Utils.getCompleteImgUrl(context, resObjBean.getPreviewImgUrl()), holder.item_img);
            holder.item_intro.setText(resObjBean.getVideoTitle());
            holder.item_played.setText(Utils.changeNum(resObjBean.getPlayCount()) + "次");
            holder.item_time.setText(resObjBean.getVideoDuration());

            // Tapping the avatar opens PersonaPageActivity and passes the creator's customer id
            // under the extra key id.
            holder.item_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttentionContentBean.ResObjBean resObjBean = datas.get(position);
                    Intent intent = new Intent();
                    intent.setClass(context, PersonaPageActivity.class);
                    intent.putExtra("id", resObjBean.getCustomerId());
                    context.startActivity(intent);

                }
            });

            // A tap anywhere else in the row logs the video id and customer id joined by an
            // ampersand, so video 15 from customer 42 is sent as 15&42. It then opens the player
            // for that video, passing the tapped view along.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AttentionContentBean.ResObjBean resObjBean = datas.get(position);

                    //关注列表中点击的视频进入播放统计
                    StatisService.saveFollowEvent("2028",resObjBean.getVideoInfoId()+ "&" +resObjBean.getCustomerId(),"");

                    AppNavigation.navigateVideoPlayer(context, view, resObjBean.getVideoInfoId());
                }
            });

        }

        return view;
    }


    /**
     * Caches child views per row view. Ad rows fill only item_img, while video rows fill all nine
     * fields.
     */
    class ViewHolder {
        ImageView  item_head;
        TextView   item_name;
        TextView   item_des0,item_des1,item_des2;
        ImageView  item_img;
        TextView   item_intro, item_played,item_time;

    }
}
