/*
 * Binds a list of comment rows into a ListView through one of two row layouts, chosen by the
 * layout id given at construction. getView recycles rows through a ViewHolder kept in the view's
 * tag and fills it from the bean at that position. The like and dislike counters keep their
 * current vote state in their own view tags. setTextViewState writes that state and
 * commentFabulous reads it after a successful vote request, so the displayed counts change before
 * the icons are reset from the server's answer. A loading dialog owned by the adapter stays up
 * while a vote request is running.
 */
package com.valrebex.app.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.mode.CommentDetailInfo;
import com.valrebex.app.mode.IndexInfo;
import com.valrebex.app.mode.NewCommentListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * Rows are stored as the generic type T but cast at bind time to a concrete bean type, so T must
 * match the bean that belongs to the layout in rId.
 */
public class CommentListAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> datas;
    /**
     * Used both as the layout to inflate and as the switch key in getView; only item_play_reviews
     * and item_second_detail are bound.
     */
    private int rId;
    private OnItemClickListener onItemClickListener;
    private final LayoutInflater inflater;
    /**
     * When true, the bottom line is shown under the last row only; it has no effect on the other
     * rows.
     */
    private boolean isShowBottom;
    /**
     * Holds the dialog most recently created by showLoadingDialog, so that hideLoadingDialog can
     * cancel it from a network callback.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The caller's list is kept as it is, so rows added to it appear after the caller calls
     * notifyDataSetChanged.
     */
    public CommentListAdapter(Context context, List<T> list, int rId) {
        this.context = context;
        this.datas = list;
        this.rId = rId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        try {
            // Any exception while binding, such as a cast to the wrong bean type or a null reply
            // count, is caught below, and the row is returned only partly filled.
            switch (rId) {
                case R.layout.item_play_reviews:
                    // A new row is inflated and its child views are looked up once; a recycled row
                    // brings its holder back through getTag.
                    if (null == convertView) {
                        viewHolder = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        viewHolder.previewImg = convertView.findViewById(R.id.head);
                        viewHolder.createTime = convertView.findViewById(R.id.time);
                        viewHolder.name = convertView.findViewById(R.id.name);
                        viewHolder.content = convertView.findViewById(R.id.content);
                        viewHolder.four = convertView.findViewById(R.id.four);
                        viewHolder.liner = convertView.findViewById(R.id.liner);
                        viewHolder.comment = convertView.findViewById(R.id.comment);
                        viewHolder.listView = convertView.findViewById(R.id.listView);
                        viewHolder.fabulousCount = convertView.findViewById(R.id.fabulousCount);
                        viewHolder.trampleCount = convertView.findViewById(R.id.trampleCount);
                        viewHolder.baseLine = convertView.findViewById(R.id.base_line);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    // Theme colors are applied again on every bind, so a recycled row follows the
                    // current theme and not the theme it was inflated under.
                    int[] mColors1 = ColorUtils.getThemeColors(context);
                    viewHolder.name.setTextColor(mColors1[4]);
                    viewHolder.content.setTextColor(mColors1[4]);
                    viewHolder.liner.setSolidColor(mColors1[1]);
                    // With item_play_reviews the list must hold NewCommentListInfo.ResObjBean
                    // items; any other type fails this cast.
                    final NewCommentListInfo.ResObjBean commentBeab = (NewCommentListInfo.ResObjBean) datas.get(position);
                    Utils.setHeadGlideImage(context, Utils.getIconUrl(context) + commentBeab.getHeadUrl(), viewHolder.previewImg);
                    viewHolder.createTime.setText(commentBeab.getCreateTime());
                    viewHolder.name.setText(commentBeab.getNickName());
                    viewHolder.content.setText(commentBeab.getContent());

                    // The reply count is a String, so only the exact text "0" hides the reply
                    // strip; any other value shows it with the count in its label.
                    if (commentBeab.getReplyCount().equals("0")) {
                        viewHolder.liner.setVisibility(View.GONE);
                    } else {
                        viewHolder.liner.setVisibility(View.VISIBLE);
                        viewHolder.four.setText("共" + commentBeab.getReplyCount() + "条回复 >");
                    }
                    viewHolder.fabulousCount.setText(commentBeab.getFabulousCount() + "");
                    viewHolder.trampleCount.setText(commentBeab.getTrampleCount() + "");
                    viewHolder.comment.setText(commentBeab.getReplyCount() + "");
                    // Sets the icons and the vote-state tags (0 none, 1 liked, 2 disliked) that
                    // commentFabulous compares on a later tap.
                    setTextViewState(commentBeab.getFabulous(), viewHolder.fabulousCount, viewHolder.trampleCount);

                    // A final copy of the holder is made so the anonymous listeners can reach this
                    // row's views.
                    final ViewHolder finalViewHolder = viewHolder;
                    // Listeners are attached again on every bind, so a recycled row votes on the
                    // bean for this position; 1 asks for a like and 2 for a dislike.
                    viewHolder.fabulousCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commentFabulous(commentBeab.getCustomerCommentLogId(), 1, finalViewHolder.fabulousCount, finalViewHolder.trampleCount);
                        }
                    });

                    viewHolder.trampleCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commentFabulous(commentBeab.getCustomerCommentLogId(), 2, finalViewHolder.fabulousCount, finalViewHolder.trampleCount);
                        }
                    });

                    // Taps on the avatar, the reply strip and the comment count go to the same
                    // callback with the view that was tapped, so the caller tells them apart by
                    // view; setItemClickListener must be called first.
                    viewHolder.previewImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(position, finalViewHolder.previewImg);
                        }
                    });
                    viewHolder.four.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(position, finalViewHolder.four);
                        }
                    });
                    viewHolder.comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(position, finalViewHolder.comment);
                        }
                    });

                    // Example: with 10 rows and isShowBottom true, only position 9 shows the
                    // bottom line.
                    if (position == datas.size() - 1 && isShowBottom) {
                        viewHolder.baseLine.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.baseLine.setVisibility(View.GONE);
                    }
                    break;

                // Reply-detail rows have no reply strip, reply list or comment counter, so those
                // holder fields stay null on this path and are never touched.
                case R.layout.item_second_detail:
                    if (null == convertView) {
                        viewHolder = new ViewHolder();
                        convertView = inflater.inflate(rId, null);
                        viewHolder.previewImg = convertView.findViewById(R.id.head);
                        viewHolder.createTime = convertView.findViewById(R.id.time);
                        viewHolder.name = convertView.findViewById(R.id.name);
                        viewHolder.content = convertView.findViewById(R.id.content);
                        viewHolder.fabulousCount = convertView.findViewById(R.id.fabulousCount);
                        viewHolder.trampleCount = convertView.findViewById(R.id.trampleCount);
                        viewHolder.baseLine = convertView.findViewById(R.id.base_line);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    int[] mColors2 = ColorUtils.getThemeColors(context);
                    viewHolder.name.setTextColor(mColors2[4]);
                    viewHolder.content.setTextColor(mColors2[4]);
                    // With item_second_detail the list must hold CommentDetailInfo.ResObjBean
                    // items.
                    final CommentDetailInfo.ResObjBean info = (CommentDetailInfo.ResObjBean) datas.get(position);
                    viewHolder.createTime.setText(info.getCreateTime());
                    viewHolder.name.setText(info.getNickName());
                    viewHolder.content.setText(info.getContent());
                    viewHolder.trampleCount.setText(info.getTrampleCount() + "");
                    viewHolder.fabulousCount.setText(info.getFabulousCount() + "");

                    Utils.setHeadGlideImage(context, Utils.getIconUrl(context) + info.getHeadUrl(), viewHolder.previewImg);
                    setTextViewState(info.getFabulous(), viewHolder.fabulousCount, viewHolder.trampleCount);
                    final ViewHolder finalViewHolder2 =viewHolder;
                    viewHolder.fabulousCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commentFabulous(info.getCustomerCommentLogId(), 1,finalViewHolder2.fabulousCount,finalViewHolder2.trampleCount);

                        }
                    });

                    viewHolder.trampleCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commentFabulous(info.getCustomerCommentLogId(), 2,finalViewHolder2.fabulousCount,finalViewHolder2.trampleCount);

                        }
                    });

                    if (position == datas.size() - 1 && isShowBottom) {
                        viewHolder.baseLine.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.baseLine.setVisibility(View.GONE);
                    }
                    break;
            }

        } catch (Exception e) {
        }
        return convertView;
    }


    /**
     * Posts a like (1) or dislike (2) for one comment. On a successful response the two counters
     * are adjusted from the state stored in their tags, and then setTextViewState applies the
     * state the server returns.
     */
    private void commentFabulous(String commentId, final int ifLike, final TextView fabulousCount,final TextView trampleCount) {
        // The request is sent only when Utils.isFastClick() returns true; otherwise the tap does
        // nothing and no dialog appears.
        if (!Utils.isFastClick()) {
            return;
        }

        // Both onSuccess and onFail hide this dialog, so it does not stay on screen after the
        // request ends.
        showLoadingDialog();
        // Sends a form-encoded body of the comment id and the vote type.
        MyNetWork.requestPostNetWork(MyUrl.commentFabulous, "customerCommentLogId=" + commentId + "&fabulous=" + ifLike, Utils.getUniqueID(context), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                try {
                    // The counters change only when the response parses and resCode is 1; any
                    // parse or cast error is caught and leaves them as they were.
                    IndexInfo indexInfo = JSON.parseObject(result, IndexInfo.class);
                    if (indexInfo != null) {
                        if (indexInfo.getResCode() == 1) {
                          //点赞
                            if (ifLike==1){
                                //0代表不顶也不踩
                                if ((int)fabulousCount.getTag()==0&&(int)trampleCount.getTag()==0){
                                    // Neither vote set: a like adds one, for example 5 becomes 6.
                                    fabulousCount.setText((Integer.valueOf(fabulousCount.getText().toString())+1)+"");

                                }else if ((int)fabulousCount.getTag()==1){
                                    // Already liked: a second like removes the vote, for example 5
                                    // becomes 4.
                                    fabulousCount.setText((Integer.valueOf(fabulousCount.getText().toString())-1)+"");
                                }else if ((int)trampleCount.getTag()==2){
                                    // Switching from a dislike to a like moves one vote across,
                                    // for example dislikes 3→2 and likes 5→6.
                                    trampleCount.setText((Integer.valueOf(trampleCount.getText().toString())-1)+"");
                                    fabulousCount.setText((Integer.valueOf(fabulousCount.getText().toString())+1)+"");
                                }
                                //踩
                            }else {
                                // Dislike path, same as the like path: with no vote set, dislikes
                                // go up by one.
                                if ((int)fabulousCount.getTag()==0&&(int)trampleCount.getTag()==0){
                                    trampleCount.setText((Integer.valueOf(trampleCount.getText().toString())+1)+"");

                                }else if ((int)trampleCount.getTag()==2){
                                    // Already disliked: a second dislike removes it.
                                    trampleCount.setText((Integer.valueOf(trampleCount.getText().toString())-1)+"");
                                }else if ((int)fabulousCount.getTag()==1){
                                    // Switching from a like to a dislike: dislikes go up by one
                                    // and likes go down by one.
                                    trampleCount.setText((Integer.valueOf(trampleCount.getText().toString())+1)+"");
                                    fabulousCount.setText((Integer.valueOf(fabulousCount.getText().toString())-1)+"");
                                }

                            }

                            // Icons and tags take the state the server returns, so the next tap
                            // compares against the server's view.
                            setTextViewState(Integer.valueOf(indexInfo.getResObj()), fabulousCount, trampleCount);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String errorMsg) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Maps a vote state to the two icons and to the tags: 0 gives neutral icons and tags 0/0, 1
     * gives the like icon and tags 1/0, and any other value gives the dislike icon and tags 0/2.
     */
    private void setTextViewState(int ifLike, TextView fabulousCount, TextView trampleCount) {
        if (ifLike == 0) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.dianzanxiao);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its natural size first; without them the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fabulousCount.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = ContextCompat.getDrawable(context, R.mipmap.caita);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            trampleCount.setCompoundDrawables(drawable2, null, null, null);
            fabulousCount.setTag(0);
            trampleCount.setTag(0);
        } else if (ifLike == 1) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ding);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fabulousCount.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = ContextCompat.getDrawable(context, R.mipmap.caita);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            trampleCount.setCompoundDrawables(drawable2, null, null, null);
            fabulousCount.setTag(1);
            trampleCount.setTag(0);
        } else {
            // Every value other than 0 or 1 reaches this branch and counts as disliked.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.dianzanxiao);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fabulousCount.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = ContextCompat.getDrawable(context, R.mipmap.pingluncai);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            trampleCount.setCompoundDrawables(drawable2, null, null, null);
            fabulousCount.setTag(0);
            trampleCount.setTag(2);
        }

    }

    /**
     * Gets the row position and the view that was clicked.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Kept in the row's tag; each layout branch fills only the views it uses.
     */
    class ViewHolder {
        private RoundedImageView previewImg;
        private TextView name;
        private TextView createTime;
        private TextView duration;
        private TextView four;
        private MyLinearLayout liner;
        private MyListView listView;
        private TextView textView;
        private TextView content;
        private TextView fabulousCount;
        private TextView trampleCount;
        private LinearLayout baseLine;
        private TextView comment;
    }

    /**
     * A dialog that is still showing is cancelled before a new one replaces it, so only one is on
     * screen. Back can dismiss it; a touch outside cannot.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    /**
     * Does nothing if no dialog was created or it is already closed.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }
}
