/*
 * Renders list rows for one of three layouts, picked once by the layout id given to the
 * constructor, from a generic list that getView casts to the bean type matching that layout. Each
 * row's views are found once, cached in a ViewHolder stored as the row's tag, and rebound on every
 * getView call. Taps on a reply's nickname, the go-video area or the ad image all go to the one
 * OnItemClickListener with the row position and the tapped view. The click handlers call that
 * listener directly, so setItemClickListener must be called before any row can be tapped.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.mode.NewCommentListInfo;
import com.valrebex.app.mode.SearchDetailInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class VideoPlayerAdapter<T> extends BaseAdapter {

    /**
     * Set through setItemClickListener and shared by every row's click handlers.
     */
    private OnItemClickListener onItemClickListener;
    private int layoutId; // 布局id
    private Context context;
    private List<T> datas; // 数据源
    private final LayoutInflater inflater; // LayoutInflater

    /**
     * The layout id fixes the row type for the adapter's whole life, and the list is kept as
     * given, not copied.
     */
    public VideoPlayerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when items are added or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The switch is on the adapter-wide layout id, so every row uses the same branch, and a
        // layout id not listed here returns convertView untouched.
        switch (layoutId) {
            // This layout is only inflated and tagged; no data is bound to it.
            case R.layout.item_play_recommend:
                ViewHolder holder1;
                if (convertView == null) {
                    holder1 = new ViewHolder();
                    convertView = inflater.inflate(layoutId, null);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (ViewHolder) convertView.getTag();
                }

                break;
            case R.layout.item_second_comment:
                ViewHolder holder2;
                if (convertView == null) {
                    holder2 = new ViewHolder();
                    convertView = inflater.inflate(layoutId, null);
                    holder2.textView = convertView.findViewById(R.id.textView);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (ViewHolder) convertView.getTag();
                }
                // Assumes the list holds reply beans whenever this layout is used; any other
                // element type throws ClassCastException here.
                NewCommentListInfo.ResObjBean.ReplyListBean item = (NewCommentListInfo.ResObjBean.ReplyListBean) datas.get(position);

                // For nickname "Ann" and content "hi" the text is "Ann:hi".
                String format = item.getNickName() + ":" + item.getContent();

                SpannableStringBuilder style = new SpannableStringBuilder(format);

                // The span runs from 0 to nickname length + 1, so it includes the colon: for
                // "Ann:hi" that is indices 0 to 4, i.e. "Ann:". Tapping it reports this position
                // and the text view.
                style.setSpan(new Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onClick(position, holder2.textView);
                    }
                }), 0, item.getNickName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.reply_color)), 0, item.getNickName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A highlight color of 0 is transparent, so tapping the nickname paints no
                // highlight behind it.
                holder2.textView.setHighlightColor(0);
                // LinkMovementMethod is what passes touches on to ClickableSpan; without it the
                // nickname span never fires.
                holder2.textView.setMovementMethod(LinkMovementMethod.getInstance());

                holder2.textView.setText(style);

                break;
            case R.layout.item_search_detail:
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(layoutId, null);
                    holder.previewImg = convertView.findViewById(R.id.preview_img);
                    holder.ad = convertView.findViewById(R.id.ad);
                    holder.duration = convertView.findViewById(R.id.duration);
                    holder.videoTitle = convertView.findViewById(R.id.video_title);
                    holder.playCount = convertView.findViewById(R.id.play_count);
                    holder.createTime = convertView.findViewById(R.id.create_time);
                    holder.goVideo = convertView.findViewById(R.id.go_video);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Theme colors are read on every bind, so a recycled row picks up the current
                // theme; index 4 is used for title text here and in the other adapters.
                int[] ints = ColorUtils.getThemeColors(context);
                holder.videoTitle.setTextColor(ints[4]);
                SearchDetailInfo.ResObjBean info = (SearchDetailInfo.ResObjBean) datas.get(position);
                // The preview path from the bean is relative and is appended to the icon base URL.
                Utils.setGlideImage(context, Utils.getIconUrl(context) + info.getPreviewImgUrl(), holder.previewImg);
                holder.duration.setText(info.getVideoDuration());
                holder.videoTitle.setText(info.getVideoTitle());
                holder.playCount.setText(Utils.changeNum(info.getPlayCount()) + "次");
                // Keeps only the text before the first space, e.g. "a b" gives "a"; a value with
                // no space is kept whole.
                holder.createTime.setText(info.getCreateTime().split(" ")[0]);
                // The ad is shown only when ad info exists and has a non-empty jump URL.
                if (info.getAdInfo() != null && !TextUtils.isEmpty(info.getAdInfo().getJumpUrl())) {
                    // Records which item this holder is bound to, so the async image callback can
                    // tell whether the row has since been reused.
                    holder.adItem = info;
                    Glide.with(context).asBitmap().load(info.getAdInfo().getImgUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Reference comparison: if the holder was rebound to another item, or
                            // cleared to null, the bitmap is dropped so it never lands on the
                            // wrong row.
                            if (holder.adItem != info) {
                                return;
                            }
                            // 按图片高度调整广告位高度
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.ad.getLayoutParams();
                            // The bitmap's pixel height is halved with integer division, treated
                            // as dp and converted to px, e.g. 301 px becomes 150 dp.
                            lp.height = Utils.dip2px(context, resource.getHeight() / 2);
                            holder.ad.setLayoutParams(lp);
                            holder.ad.setImageBitmap(resource);
                            holder.ad.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // Clearing adItem makes any load still pending from this row's earlier item
                    // return early.
                    holder.adItem = null;
                    holder.ad.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so a reused row reports its current
                // position, not the one it was created for.
                holder.goVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onClick(position, holder.goVideo);
                    }
                });
                holder.ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onClick(position, holder.ad);
                    }
                });
                break;
        }

        return convertView;
    }

    /**
     * The view argument is the text view, go-video area or ad image, which lets the receiver tell
     * which part was tapped.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Wraps a plain OnClickListener so it can be attached as a text span; the view passed in is
     * the TextView holding the text.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {

            mListener.onClick(v);
        }

        /**
         * The default link color is not applied here; the nickname's color comes from the separate
         * ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); //去除超链接的下划线
        }

    }

    /**
     * One holder class serves all three layouts; each branch fills only the fields its layout
     * uses, and adItem holds the bound item for the ad-load check.
     */
    class ViewHolder {
        private TextView textView;
        private RoundedImageView previewImg, ad;
        private Object adItem;
        private TextView duration;
        private TextView videoTitle,comment;
        private TextView playCount;
        private TextView createTime;
        private TextView fabulousCount;
        private TextView trampleCount;
        private RelativeLayout goVideo;
        private TextView four;
    }


}
