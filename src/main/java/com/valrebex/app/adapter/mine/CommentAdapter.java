/*
 * Renders a list of comments, each with avatar, nickname, time and text, plus a link line built as
 * "@" + video author nickname + ":" + video title. Theme colors from ColorUtils tint each row.
 * Tapping the author part of the link line opens that author's personal center, and tapping the
 * preview picture opens the video player. Three flags, checkbox shown, select all and cancel
 * select, are stored for the caller and reset whenever new data is set. On delete, the remaining
 * data is cleared only when select all is on and cancel select is off.
 */
package com.valrebex.app.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.bean.mine.ItemCommentBean;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.widget.NoLineClidkSpan;

import java.util.List;

/**
 * 评论
 */
public class CommentAdapter extends CommonAdapter<ItemCommentBean> {
    private boolean showCheckbox = false;
    private Context context;
    private boolean allSelect = false;
    private boolean cancelSelect = false;
    /**
     * Overwritten on every convert call, so after binding it holds the link text of the last bound
     * row.
     */
    String videoInfoText = "@";

    public CommentAdapter(Context context, List<ItemCommentBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    /**
     * The two flags stored here decide in delectDatas whether the whole list is cleared after
     * deletion.
     */
    public void setFlagSelect(boolean all, boolean cancel) {
        allSelect = all;
        cancelSelect = cancel;
    }

    public void setShowCheckbox(boolean show) {
        showCheckbox = show;
    }

    public void restoreFlag() {
        showCheckbox = false;
        allSelect = false;
        cancelSelect = false;
    }

    @Override
    public void setDatas(List<ItemCommentBean> datas) {
        super.setDatas(datas);
        // Resetting after the base call means a fresh data set starts with checkboxes hidden and
        // no selection mode.
        restoreFlag();
    }


    @Override
    public void delectDatas() {
        super.delectDatas();
        clearPostionSet();
        // The full clear runs only for select all with no cancel; any other combination keeps what
        // the base deletion left.
        if (allSelect && !cancelSelect) {
            clearDatas();
        }
    }

    @Override
    public void convert(ViewHolder holder, final ItemCommentBean item) {
        try {
            int[] themeColors = ColorUtils.getThemeColors(context);
            holder.setBackgroundColor(R.id.liner, themeColors[1]);
            holder.setTextColor(R.id.tv_nickname, themeColors[4]);
            holder.setTextColor(R.id.tv_comment_content, themeColors[4]);
            // For nickname "nick" and title "clip" the text is "@nick:clip". indexOf(":") is 5, so
            // both spans cover indices 0 to 5, which is "@nick". A colon inside the nickname ends
            // the spans at that first colon.
            videoInfoText = "@" + item.getVideoNickName() + ":" + item.getVideoTitle();
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(videoInfoText).setSpan(new NoLineClidkSpan() {
                @Override
                public void onClick(View widget) {
                    AppNavigation.navigatePersonCenter(mContext, item.getVideoCustomerId());
                }
            }, 0, videoInfoText.indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same author range is also drawn in one fixed color, set apart from the rest of
            // the line.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#0184D0")), 0, videoInfoText.indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_comment_content, item.getContent());
            holder.setText(R.id.tv_time, item.getCreateTime());
            holder.setText(R.id.tv_nickname, item.getNickName());
            // The stored head and preview paths are relative and are appended to the icon base URL
            // from Utils.
            Utils.setHeadGlideImage(mContext, Utils.getIconUrl(mContext) + item.getHeadUrl(), (ImageView) holder.getView(R.id.head));
            Utils.setGlideImage(mContext, Utils.getIconUrl(mContext) + item.getPreviewImgUrl(), (ImageView) holder.getView(R.id.iv_comment_picture));
            holder.setOnClickListener(R.id.iv_comment_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parsing runs at tap time, outside the try in convert, so it has its own
                    // try: an id that is not a decimal integer string opens nothing.
                    try {
                        AppNavigation.navigateVideoPlayer(mContext, Integer.parseInt(item.getVideoInfoId()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
            // LinkMovementMethod is required for the ClickableSpan on the author range to receive
            // taps.
            holder.setText(R.id.tv_video_name, style);
            ((TextView) holder.getView(R.id.tv_video_name)).setMovementMethod(LinkMovementMethod.getInstance());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
