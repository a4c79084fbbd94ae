/*
 * Feeds an Android list with rows of four kinds, and the layout resource id given at construction
 * picks both the layout and the binding code. The kinds are recommendation cards with five videos,
 * single-video category cards, the user's own uploaded videos with review status and points, and
 * followed-user rows. The caller passes a list of beans whose class must match that layout,
 * because getView casts each element to the bean type of its branch. getView inflates a row once,
 * caches its child views in a ViewHolder kept as the view tag, and rebinds text, images and click
 * handlers on every call. Taps go to one OnItemClickListener with the row position and the exact
 * child view tapped.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.mode.CategoryInfo;
import com.valrebex.app.mode.FollowListInfo;
import com.valrebex.app.mode.RecommendResult;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.ArrayList;

/**
 * T is cast in getView to RecommendResult.ResObjBean, CategoryInfo.ResObjBean,
 * UserVideoListInfo.ResObjBean or FollowListInfo.ResObjBean depending on rId, so a list of any
 * other element type makes binding throw ClassCastException.
 */
public class RecommendAdapter<T> extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after
     * notifyDataSetChanged; getCount and getView read its size on every call.
     */
    private ArrayList<T> datas;
    private final LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Layout resource id that selects the branch in getView: item_recommend, item_category,
     * item_user_video or item_more_list; it is set only in the constructor, so one adapter always
     * binds one kind of row.
     */
    private int rId;
    /**
     * When true, the base_line footer view is shown on the last row only; every other row hides
     * it.
     */
    private boolean isShowBottom;

    /**
     * Only stores the flag; it is read per row in getView, so the list must be refreshed with
     * notifyDataSetChanged for the footer to appear or disappear.
     */
    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    /**
     * Receives the row position and the tapped child view; the host tells the tap targets apart by
     * comparing that view with the row's children.
     */
    public interface OnItemClickListener{
        void onClick(int position, View view);
    }

    /**
     * Stores the context for image loading, drawables and toasts; the click listener stays null
     * until setItemClickListener is called.
     */
    public RecommendAdapter(Context context, ArrayList<T> datas, int rId) {
        this.context=context;
        this.datas = datas;
        this.rId=rId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For the recommend layout an empty list still reports two rows, so two cards are
        // inflated, but getView skips all binding for them because datas.size() is zero. Other
        // layouts report zero rows for an empty list.
        if(rId==R.layout.item_recommend){
            if(datas.size()>0){
                return datas.size();
            }else{
                return 2;
            }
        }else{
            return datas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Reads datas directly, so for the two rows reported by an empty recommend list this
        // throws IndexOutOfBoundsException.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // For a layout id outside the four handled branches this value, possibly null, is returned
        // as it came in.
        View view = convertView;
        if (rId == R.layout.item_recommend) {
            final ViewHolder viewHolder;
            // A recycled view already carries a ViewHolder in its tag from its first inflation, so
            // findViewById runs only once per row view, not on every scroll.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(rId, null, false);
                viewHolder.nikeName = (TextView) view.findViewById(R.id.nick_name);
                viewHolder.head = (RoundedImageView) view.findViewById(R.id.head);
                viewHolder.tags = (TextView) view.findViewById(R.id.tags);
                viewHolder.commentCount = (TextView) view.findViewById(R.id.comment_count);
                viewHolder.fabulousCount = (TextView) view.findViewById(R.id.fabulous_count);
                viewHolder.relativeComment = (RelativeLayout) view.findViewById(R.id.relative_comment);
                viewHolder.relativeFabulous = (RelativeLayout) view.findViewById(R.id.relative_fabulous);
                viewHolder.baseLine = (LinearLayout) view.findViewById(R.id.base_line);
                viewHolder.ad = (RoundedImageView) view.findViewById(R.id.ad);
                viewHolder.previewImg1 = (RoundedImageView) view.findViewById(R.id.preview_img1);
                viewHolder.videoTitle1 = (TextView) view.findViewById(R.id.video_title1);
                viewHolder.videoDuration1 = (TextView) view.findViewById(R.id.video_duration1);
                viewHolder.playCount1 = (TextView) view.findViewById(R.id.play_count1);
                viewHolder.myLiner1 = (MyLinearLayout) view.findViewById(R.id.my_liner1);
                viewHolder.previewImg2 = (RoundedImageView) view.findViewById(R.id.preview_img2);
                viewHolder.videoTitle2 = (TextView) view.findViewById(R.id.video_title2);
                viewHolder.videoDuration2 = (TextView) view.findViewById(R.id.video_duration2);
                viewHolder.playCount2 = (TextView) view.findViewById(R.id.play_count2);
                viewHolder.myLiner2 = (MyLinearLayout) view.findViewById(R.id.my_liner2);
                viewHolder.previewImg3 = (RoundedImageView) view.findViewById(R.id.preview_img3);
                viewHolder.videoTitle3 = (TextView) view.findViewById(R.id.video_title3);
                viewHolder.videoDuration3 = (TextView) view.findViewById(R.id.video_duration3);
                viewHolder.playCount3 = (TextView) view.findViewById(R.id.play_count3);
                viewHolder.myLiner3 = (MyLinearLayout) view.findViewById(R.id.my_liner3);
                viewHolder.previewImg4 = (RoundedImageView) view.findViewById(R.id.preview_img4);
                viewHolder.videoTitle4 = (TextView) view.findViewById(R.id.video_title4);
                viewHolder.videoDuration4 = (TextView) view.findViewById(R.id.video_duration4);
                viewHolder.playCount4 = (TextView) view.findViewById(R.id.play_count4);
                viewHolder.myLiner4 = (MyLinearLayout) view.findViewById(R.id.my_liner4);
                viewHolder.previewImg5 = (RoundedImageView) view.findViewById(R.id.preview_img5);
                viewHolder.videoTitle5 = (TextView) view.findViewById(R.id.video_title5);
                viewHolder.videoDuration5 = (TextView) view.findViewById(R.id.video_duration5);
                viewHolder.playCount5 = (TextView) view.findViewById(R.id.play_count5);
                viewHolder.myLiner5 = (MyLinearLayout) view.findViewById(R.id.my_liner5);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Guards the placeholder rows that getCount reports for an empty list; with no data
            // the card is returned without any text, images or handlers being set.
            if (datas.size() > 0) {
                RecommendResult.ResObjBean resObjBean = (RecommendResult.ResObjBean) datas.get(position);
                viewHolder.nikeName.setText(resObjBean.getNickName());
                // Each tag becomes "#tag ", so ["a","b"] gives "#a #b " with a trailing space; an
                // empty tag list leaves the text empty.
                String tags = "";
                for (int i = 0; i < resObjBean.getTags().size(); i++) {
                    tags += "#" + resObjBean.getTags().get(i) + " ";
                }
                viewHolder.tags.setText(tags);
                // Head and preview URLs are built from the base URL returned by Utils.getIconUrl
                // with the item's relative path appended.
                Utils.setHeadGlideImage(context, Utils.getIconUrl(context)+resObjBean.getHeadUrl(), viewHolder.head);
                // A count of zero or less hides the view with INVISIBLE, which keeps its space so
                // the row does not shift. Counts from 1 to 9999 show the number, e.g. 9999 gives
                // "9999", and 10000 or more shows "1w+".
                if (resObjBean.getCommentCount() > 0) {
                    viewHolder.commentCount.setVisibility(View.VISIBLE);
                    if (resObjBean.getCommentCount() < 10000) {
                        viewHolder.commentCount.setText(resObjBean.getCommentCount() + "");
                    } else {
                        viewHolder.commentCount.setText("1w+");
                    }

                } else {
                    viewHolder.commentCount.setVisibility(View.INVISIBLE);
                }
                // Same thresholds as the comment count, but the capped label is written with an
                // upper-case W, "1W+".
                if (resObjBean.getFabulousCount() > 0) {
                    viewHolder.fabulousCount.setVisibility(View.VISIBLE);
                    if (resObjBean.getFabulousCount() < 10000) {
                        viewHolder.fabulousCount.setText(resObjBean.getFabulousCount() + "");
                    } else {
                        viewHolder.fabulousCount.setText("1W+");
                    }
                } else {
                    viewHolder.fabulousCount.setVisibility(View.INVISIBLE);
                }
                // The card has five fixed slots read from indexes 0 to 4, so each recommendation
                // must carry at least five videos or get throws IndexOutOfBoundsException.
                RecommendResult.ResObjBean.VideoInfoListBean videoInfoListBean1 = resObjBean.getVideoInfoList().get(0);
                // The stored play count is multiplied by 8 before display and the suffix 次 is
                // appended, so a count of 125 shows "1000次".
                viewHolder.playCount1.setText((videoInfoListBean1.getPlayCount()*8) + "次");
                viewHolder.videoTitle1.setText(videoInfoListBean1.getVideoTitle());
                viewHolder.videoDuration1.setText(videoInfoListBean1.getVideoDuration());
                Utils.setGlideImage(context, Utils.getIconUrl(context) + videoInfoListBean1.getPreviewImgUrl(), viewHolder.previewImg1);


                // Slots 2 to 5 repeat the steps of slot 1 with their own index: title, play count
                // times 8, duration and preview image.
                RecommendResult.ResObjBean.VideoInfoListBean videoInfoListBean2 = resObjBean.getVideoInfoList().get(1);
                viewHolder.videoTitle2.setText(videoInfoListBean2.getVideoTitle());
                viewHolder.playCount2.setText((videoInfoListBean2.getPlayCount()*8) + "次");
                viewHolder.videoDuration2.setText(videoInfoListBean2.getVideoDuration());
                Utils.setGlideImage(context, Utils.getIconUrl(context) + videoInfoListBean2.getPreviewImgUrl(), viewHolder.previewImg2);

                RecommendResult.ResObjBean.VideoInfoListBean videoInfoListBean3 = resObjBean.getVideoInfoList().get(2);
                viewHolder.videoTitle3.setText(videoInfoListBean3.getVideoTitle());
                viewHolder.playCount3.setText((videoInfoListBean3.getPlayCount()*8) + "次");
                viewHolder.videoDuration3.setText(videoInfoListBean3.getVideoDuration());
                Utils.setGlideImage(context, Utils.getIconUrl(context)+videoInfoListBean3.getPreviewImgUrl(), viewHolder.previewImg3);

                RecommendResult.ResObjBean.VideoInfoListBean videoInfoListBean4 = resObjBean.getVideoInfoList().get(3);
                viewHolder.videoTitle4.setText(videoInfoListBean4.getVideoTitle());
                viewHolder.playCount4.setText((videoInfoListBean4.getPlayCount()*8) + "次");
                viewHolder.videoDuration4.setText(videoInfoListBean4.getVideoDuration());
                Utils.setGlideImage(context, Utils.getIconUrl(context)+videoInfoListBean4.getPreviewImgUrl(), viewHolder.previewImg4);

                RecommendResult.ResObjBean.VideoInfoListBean videoInfoListBean5 = resObjBean.getVideoInfoList().get(4);
                viewHolder.videoTitle5.setText(videoInfoListBean5.getVideoTitle());
                viewHolder.playCount5.setText((videoInfoListBean5.getPlayCount()*8) + "次");
                viewHolder.videoDuration5.setText(videoInfoListBean5.getVideoDuration());
                Utils.setGlideImage(context, Utils.getIconUrl(context)+videoInfoListBean5.getPreviewImgUrl(), viewHolder.previewImg5);
                // An ad is shown only when it has a non-empty jump URL; an image URL alone is not
                // enough. Clearing the tag here makes any load still running for an earlier bind
                // of this recycled row fail the check in the callback.
                if(resObjBean.getAdInfoData()==null|| TextUtils.isEmpty(resObjBean.getAdInfoData().getJumpUrl())){
                    viewHolder.ad.setTag(R.id.ad, null);
                    viewHolder.ad.setVisibility(View.GONE);
                }else{
                    viewHolder.ad.setVisibility(View.VISIBLE);
                    final String adUrl = resObjBean.getAdInfoData().getImgUrl();
                    // Tagging with the same String instance lets the callback test by reference
                    // whether it belongs to the current bind.
                    viewHolder.ad.setTag(R.id.ad, adUrl);
                    // Load the ad as a bitmap and size the view to half its pixel height in dp
                    Glide.with(context).asBitmap().load(adUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Identity comparison: if the row was rebound or its ad was cleared
                            // after this load began, the tag no longer holds this adUrl object.
                            // The late bitmap is then dropped instead of replacing the newer
                            // content.
                            if (viewHolder.ad.getTag(R.id.ad) != adUrl) {
                                return;
                            }
                            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)viewHolder.ad.getLayoutParams();
                            // Integer division halves the bitmap's pixel height, and dip2px then
                            // treats the result as dp, so a 301-pixel bitmap gives 150. The cast
                            // requires the ad view's parent to be a LinearLayout.
                            params.height=Utils.dip2px(context,resource.getHeight()/2);
                            viewHolder.ad.setLayoutParams(params);
                            viewHolder.ad.setImageBitmap(resource);
                        }
                    });
                }

                // Listeners are reattached on every bind so the captured position matches the item
                // now shown in a recycled row. Each handler calls the listener without a null
                // check, so setItemClickListener must run before rows can be tapped.
                viewHolder.previewImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.previewImg1);
                    }
                });
                viewHolder.previewImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.previewImg2);
                    }
                });
                viewHolder.previewImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.previewImg3);
                    }
                });
                viewHolder.previewImg4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.previewImg4);
                    }
                });

                // The ad view gets a handler even while it is GONE; the host tells it apart from
                // the previews by the view passed.
                viewHolder.ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.ad);
                    }
                });

                viewHolder.previewImg5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.previewImg5);
                    }
                });
                viewHolder.relativeComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.relativeComment);
                    }
                });
                viewHolder.relativeFabulous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.relativeFabulous);
                    }
                });
                viewHolder.head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.head);
                    }
                });
                // Each of the five MyLinearLayout views also forwards taps, passing itself as the
                // view, so the host must recognise these as well as the preview images.
                viewHolder.myLiner1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.myLiner1);
                    }
                });
                viewHolder.myLiner2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.myLiner2);
                    }
                });
                viewHolder.myLiner3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.myLiner3);
                    }
                });
                viewHolder.myLiner4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.myLiner4);
                    }
                });
                viewHolder.myLiner5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.myLiner5);
                    }
                });
                // The footer is visible only on the final row, and only after setShowBottom(true);
                // other rows hide it explicitly because a recycled view may still show it from an
                // earlier bind.
                if(position==datas.size()-1&&isShowBottom){
                    viewHolder.baseLine.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.baseLine.setVisibility(View.GONE);
                }

            }
        } else if (rId == R.layout.item_category) {
                // Category rows use the same ViewHolder with a single video slot; the fields for
                // slots 2 to 5 and the MyLinearLayout views stay null here.
                final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(rId, null, false);
                viewHolder.nikeName = (TextView) view.findViewById(R.id.nick_name);
                viewHolder.head = (RoundedImageView) view.findViewById(R.id.head);
                viewHolder.relativeComment = (RelativeLayout) view.findViewById(R.id.relative_comment);
                viewHolder.relativeFabulous = (RelativeLayout) view.findViewById(R.id.relative_fabulous);
                viewHolder.tags = (TextView) view.findViewById(R.id.tags);
                viewHolder.commentCount = (TextView) view.findViewById(R.id.comment_count);
                viewHolder.fabulousCount = (TextView) view.findViewById(R.id.fabulous_count);
                viewHolder.previewImg1 = (RoundedImageView) view.findViewById(R.id.preview_img1);
                viewHolder.videoTitle1 = (TextView) view.findViewById(R.id.video_title1);
                viewHolder.videoDuration1 = (TextView) view.findViewById(R.id.video_duration1);
                viewHolder.playCount1 = (TextView) view.findViewById(R.id.play_count1);
                viewHolder.ad = (RoundedImageView) view.findViewById(R.id.ad);
                viewHolder.baseLine = (LinearLayout) view.findViewById(R.id.base_line);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
                // There is no empty-list guard here; getCount returns the real size for this
                // layout, so position always indexes an existing item.
                CategoryInfo.ResObjBean resObjBean = (CategoryInfo.ResObjBean) datas.get(position);
                viewHolder.nikeName.setText(resObjBean.getNickName());
            Utils.setHeadGlideImage(context, Utils.getIconUrl(context)+resObjBean.getHeadUrl(), viewHolder.head);
                Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean.getPreviewImgUrl(), viewHolder.previewImg1);
                String tags = "";
                for (int i = 0; i < resObjBean.getTags().size(); i++) {
                    tags += "#" + resObjBean.getTags().get(i) + " ";
                }
                viewHolder.tags.setText(tags);
                if (resObjBean.getCommentCount() > 0) {
                    viewHolder.commentCount.setVisibility(View.VISIBLE);
                    if (resObjBean.getCommentCount() < 10000) {
                        viewHolder.commentCount.setText(resObjBean.getCommentCount() + "");
                    } else {
                        viewHolder.commentCount.setText("1w+");
                    }
                } else {
                    viewHolder.commentCount.setVisibility(View.INVISIBLE);
                }
                if (resObjBean.getFabulousCount() > 0) {
                    viewHolder.fabulousCount.setVisibility(View.VISIBLE);
                    if (resObjBean.getFabulousCount() < 10000) {
                        viewHolder.fabulousCount.setText(resObjBean.getFabulousCount() + "");
                    } else {
                        viewHolder.fabulousCount.setText("1W+");
                    }
                } else {
                    viewHolder.fabulousCount.setVisibility(View.INVISIBLE);
                }
                viewHolder.videoTitle1.setText(resObjBean.getVideoTitle());
                viewHolder.videoDuration1.setText(resObjBean.getVideoDuration());
                // Here the play count is shown unscaled with the suffix 次播放, so 42 gives "42次播放".
                viewHolder.playCount1.setText(resObjBean.getPlayCount()+"次播放");
                    // Same rule as the recommend card: an ad needs a non-empty jump URL to be
                    // shown, otherwise the view is hidden with GONE.
                    if(resObjBean.getAdInfo()==null|| TextUtils.isEmpty(resObjBean.getAdInfo().getJumpUrl())){
                        viewHolder.ad.setVisibility(View.GONE);
                    }else{
                        viewHolder.ad.setVisibility(View.VISIBLE);
                        // The callback sets the view height from half the bitmap's pixel height
                        // passed through dip2px, then shows the bitmap.
                        Glide.with(context).asBitmap().load(resObjBean.getAdInfo().getImgUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)viewHolder.ad.getLayoutParams();
                                params.height=Utils.dip2px(context,resource.getHeight()/2);
                                viewHolder.ad.setLayoutParams(params);
                                viewHolder.ad.setImageBitmap(resource);
                            }
                        });
                    }
                // In category rows only the preview, ad, comment, fabulous and head views forward
                // taps.
                viewHolder.previewImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.previewImg1);
                    }
                });
                viewHolder.ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.ad);
                    }
                });
                viewHolder.relativeComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.relativeComment);
                    }
                });
                viewHolder.relativeFabulous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.relativeFabulous);
                    }
                });
                viewHolder.head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onClick(position, viewHolder.head);
                    }
                });
                // Same footer rule as the recommend card: last row only, and only when
                // isShowBottom is set.
                if(position==datas.size()-1&&isShowBottom){
                    viewHolder.baseLine.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.baseLine.setVisibility(View.GONE);
                }

        } else if(rId==R.layout.item_user_video){
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(rId, null, false);
                viewHolder.commentCount = (TextView) view.findViewById(R.id.comment_count);
                viewHolder.fabulousCount = (TextView) view.findViewById(R.id.fabulous_count);
                viewHolder.relativeComment = (RelativeLayout) view.findViewById(R.id.relative_comment);
                viewHolder.relativeFabulous = (RelativeLayout) view.findViewById(R.id.relative_fabulous);
                viewHolder.time = (TextView) view.findViewById(R.id.time);
                viewHolder.previewImg1 = (RoundedImageView) view.findViewById(R.id.preview_img1);
                viewHolder.videoTitle1 = (TextView) view.findViewById(R.id.video_title1);
                viewHolder.videoDuration1 = (TextView) view.findViewById(R.id.video_duration1);
                viewHolder.playCount1 = (TextView) view.findViewById(R.id.play_count1);
                viewHolder.ad = (RoundedImageView) view.findViewById(R.id.ad);
                viewHolder.ivStatus = (ImageView) view.findViewById(R.id.iv_status);
                viewHolder.myLiner1 = (MyLinearLayout) view.findViewById(R.id.liner);
                viewHolder.videoTotal = (TextView) view.findViewById(R.id.video_total);
                viewHolder.yesterdayIntegral = (TextView) view.findViewById(R.id.yesterday_integral);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Theme colors are read on every bind, so a theme change applies when rows are
            // rebound. Index 4 colors the title and index 1 fills the MyLinearLayout, so the array
            // must hold at least five entries.
            int[] colors = ColorUtils.getThemeColors(context);
            viewHolder.videoTitle1.setTextColor(colors[4]);
            viewHolder.myLiner1.setSolidColor(colors[1]);
            // Final so the click handlers below can read the item's status at tap time.
            final UserVideoListInfo.ResObjBean resObjBean = (UserVideoListInfo.ResObjBean) datas.get(position);
            Utils.setGlideImage(context, Utils.getIconUrl(context) + resObjBean.getPreviewImgUrl(), viewHolder.previewImg1);
            if (resObjBean.getCommentCount() > 0) {
                viewHolder.commentCount.setVisibility(View.VISIBLE);
                if (resObjBean.getCommentCount() < 10000) {
                    viewHolder.commentCount.setText(resObjBean.getCommentCount() + "");
                } else {
                    viewHolder.commentCount.setText("1w+");
                }

            } else {
                viewHolder.commentCount.setVisibility(View.INVISIBLE);
            }
            if (resObjBean.getFabulousCount() > 0) {
                viewHolder.fabulousCount.setVisibility(View.VISIBLE);
                if (resObjBean.getFabulousCount() < 10000) {
                    viewHolder.fabulousCount.setText(resObjBean.getFabulousCount() + "");
                } else {
                    viewHolder.fabulousCount.setText("1W+");
                }
            } else {
                viewHolder.fabulousCount.setVisibility(View.INVISIBLE);
            }

            // Review status picks the badge: UPLOADED or INIT shows the waiting icon, NOPASS the
            // failed icon, and any other value, null included, hides it. Because equals is called
            // on the constant, a null status never throws.
            if("UPLOADED".equals(resObjBean.getStatus())||"INIT".equals(resObjBean.getStatus())){
                viewHolder.ivStatus.setVisibility(View.VISIBLE);
                viewHolder.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_wait_audit_status));
            }else if("NOPASS".equals(resObjBean.getStatus())){
                viewHolder.ivStatus.setVisibility(View.VISIBLE);
                viewHolder.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_audit_fail));
            }else{
                viewHolder.ivStatus.setVisibility(View.GONE);
            }
            viewHolder.videoTitle1.setText(resObjBean.getVideoTitle());
            viewHolder.videoDuration1.setText(resObjBean.getVideoDuration());
            // The raw play count goes through Utils.changeNum before the 次 suffix is added, unlike
            // the multiplied count on recommend cards.
            viewHolder.playCount1.setText(Utils.changeNum(resObjBean.getPlayCount()) + "次");
            // Concatenating with an empty string turns the total points into text; yesterday's
            // gain is shown in brackets with a plus sign, so 5 gives "(+5)".
            viewHolder.videoTotal.setText(""+resObjBean.getTotalIntegral());
            viewHolder.yesterdayIntegral.setText("(+"+resObjBean.getYesterdayIntegral()+")");
            // Keeps only the text before the first space of the creation time, so a date-and-time
            // value shows just its date part; with no space the whole string is kept.
            viewHolder.time.setText("发布时间: "+resObjBean.getCreateTime().split(" ")[0]);
            // Same ad rule and stale-load guard as the recommend card; here the view is made
            // visible after the load has started.
            if(resObjBean.getAdInfo()==null|| TextUtils.isEmpty(resObjBean.getAdInfo().getJumpUrl())){
                viewHolder.ad.setTag(R.id.ad, null);
                viewHolder.ad.setVisibility(View.GONE);
            }else{
                final String adUrl = resObjBean.getAdInfo().getImgUrl();
                viewHolder.ad.setTag(R.id.ad, adUrl);
                Glide.with(context).asBitmap().load(adUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (viewHolder.ad.getTag(R.id.ad) != adUrl) {
                            return;
                        }
                        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)viewHolder.ad.getLayoutParams();
                        params.height=Utils.dip2px(context,resource.getHeight()/2);
                        viewHolder.ad.setLayoutParams(params);
                        viewHolder.ad.setImageBitmap(resource);
                    }
                });
                viewHolder.ad.setVisibility(View.VISIBLE);
            }
            viewHolder.previewImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Preview taps on an unpublished video never reach the listener. UPLOADED or
                    // INIT shows a short toast saying the resource is under review, NOPASS does
                    // nothing, and any other status forwards the tap.
                    if("UPLOADED".equals(resObjBean.getStatus())||"INIT".equals(resObjBean.getStatus())||"NOPASS".equals(resObjBean.getStatus())){
                        if("UPLOADED".equals(resObjBean.getStatus())||"INIT".equals(resObjBean.getStatus())){
                            Toast.makeText(context, "资源正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        onItemClickListener.onClick(position, viewHolder.previewImg1);
                    }
                }
            });
            viewHolder.ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position, viewHolder.ad);
                }
            });
            viewHolder.relativeComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Comment and fabulous taps are ignored silently for the same three statuses,
                    // so only videos with another status forward them.
                    if("UPLOADED".equals(resObjBean.getStatus())||"INIT".equals(resObjBean.getStatus())||"NOPASS".equals(resObjBean.getStatus())){
                        return;
                    }
                    onItemClickListener.onClick(position, viewHolder.relativeComment);
                }
            });
            viewHolder.relativeFabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if("UPLOADED".equals(resObjBean.getStatus())||"INIT".equals(resObjBean.getStatus())||"NOPASS".equals(resObjBean.getStatus())){
                        return;
                    }
                    onItemClickListener.onClick(position, viewHolder.relativeFabulous);
                }
            });
        } else if(rId==R.layout.item_more_list){
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(rId, null, false);
                // The follow list maps its own view ids onto shared ViewHolder fields: nikeName
                // holds tv_nick_name, tags holds tv_tag and commentCount holds tv_person_data.
                viewHolder.ivAvatar = (RoundedImageView) view.findViewById(R.id.iv_avatar);
                viewHolder.nikeName = (TextView) view.findViewById(R.id.tv_nick_name);
                viewHolder.tags = (TextView) view.findViewById(R.id.tv_tag);
                viewHolder.commentCount = (TextView) view.findViewById(R.id.tv_person_data);
                viewHolder.baseLine = (LinearLayout) view.findViewById(R.id.base_line);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            FollowListInfo.ResObjBean resObjBean = (FollowListInfo.ResObjBean) datas.get(position);
            Utils.setHeadGlideImage(context, Utils.getIconUrl(context)+resObjBean.getHeadUrl(), viewHolder.ivAvatar);
            viewHolder.nikeName.setText(resObjBean.getNickName());
            String tags = "";
            for (int i = 0; i < resObjBean.getTags().size(); i++) {
                tags += "#" + resObjBean.getTags().get(i) + " ";
            }
            viewHolder.tags.setText(tags);
                // The commentCount field here shows video and fan counts, so 3 and 12 give "3个视频
                // 12个粉丝" with two spaces between the parts.
                viewHolder.commentCount.setText(resObjBean.getVideoCount()+"个视频  "+resObjBean.getFunsCount()+"个粉丝");
            // No click handlers are attached in this branch; these rows only show data and the
            // footer.
            if(position==datas.size()-1&&isShowBottom){
                viewHolder.baseLine.setVisibility(View.VISIBLE);
            }else{
                viewHolder.baseLine.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Replaces the single shared listener. Handlers read this field when tapped, so a listener set
     * after binding still receives taps without a refresh.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * One holder class serves all four layouts; each branch fills only the fields its layout has,
     * and the rest stay null for that row. Since rId never changes after construction, a holder is
     * always read by the same branch that filled it.
     */
    static class ViewHolder{
       private RoundedImageView head,ivAvatar;
       private TextView tags,nikeName;
       private RelativeLayout relativeComment,relativeFabulous;
       private TextView commentCount,fabulousCount,time;
       private RoundedImageView ad;
       private LinearLayout baseLine;
       private ImageView ivStatus;
       private RoundedImageView previewImg1;
       private TextView videoTitle1;
       private TextView videoDuration1;
       private TextView playCount1;
       private MyLinearLayout myLiner1;
       private RoundedImageView previewImg2;
       private TextView videoTitle2;
       private TextView videoDuration2;
       private TextView playCount2;
       private MyLinearLayout myLiner2;
       private RoundedImageView previewImg3;
       private TextView videoTitle3;
       private TextView videoDuration3;
       private TextView playCount3;
       private MyLinearLayout myLiner3;
       private RoundedImageView previewImg4;
       private TextView videoTitle4;
       private TextView videoDuration4;
       private TextView playCount4;
       private MyLinearLayout myLiner4;
       private RoundedImageView previewImg5;
       private TextView videoTitle5;
       private TextView videoDuration5;
       private TextView playCount5;
       private MyLinearLayout myLiner5;
       private TextView videoTotal,yesterdayIntegral;

    }
}
