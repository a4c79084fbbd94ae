/*
 * Binds chat messages, where each row holds a left layout for the other party and a right layout
 * for the user and shows one of them per message. The side is chosen by comparing customerId with
 * the message's friend id, so setCustomerId has to be called before rows bind. The two avatar
 * setters supply the picture for each side. Messages whose imgPathType is 2 are images, loaded
 * from the local path when present or else from the message content completed into a full URL; all
 * other messages show as text. Tapping an image opens it large through AppNavigation.
 */
package com.valrebex.app.adapter.msg;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.bean.msg.PrivateMsgBean;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class ChatAdapter extends CommonAdapter<PrivateMsgBean> {
    /**
     * Holds the image paths for the user and the other party. An empty or null path falls back to
     * the R.mipmap.touxiang drawable.
     */
    private String customerAvatar;
    private String friendAvatar;
    private String customerId;

    public ChatAdapter(Context context, List<PrivateMsgBean> datas, int resourceId) {
        super(context, datas, resourceId);
    }

    public void setCustomerAvatar(String customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public void setFriendAvatar(String friendAvatar) {
        this.friendAvatar = friendAvatar;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void convert(ViewHolder holder, final PrivateMsgBean bean) {
        // These log calls run before the try, so they log even for rows that later fail to bind;
        // string concatenation prints a null id as "null".
        Log.d("chatActivity", "customerId: " + customerId);
        Log.d("chatActivity", "getCustomerId: " + bean.getCustomerId());
        try {
            // A message whose friend id equals customerId shows on the left, and any other
            // message, including one with a null friend id, shows on the right. A null customerId
            // throws here, and the row is left unbound.
            if (customerId.equals(bean.getFriendId())) {
                holder.setVisible(R.id.ll_left_chat, true);
                holder.setVisible(R.id.ll_right_chat, false);
                // For image messages the text view is hidden and the content field is read as an
                // image path rather than as text.
                if (bean.getImgPathType() == 2) {
                    holder.setVisible(R.id.tv_opposite_chat_content, false);
                    holder.setVisible(R.id.iv_opposite_chat_img, true);
                    // A non-empty local path takes priority, so an image can show before it has a
                    // server path.
                    if (!TextUtils.isEmpty(bean.getLocalImgUrl())) {
                        Glide.with(mContext).load(bean.getLocalImgUrl()).into((ImageView) holder.getView(R.id.iv_opposite_chat_img));
                    } else {
                        Glide.with(mContext).load(Utils.getCompleteImgUrl(mContext,bean.getMessageContent())).into((ImageView) holder.getView(R.id.iv_opposite_chat_img));
                    }
                } else {
                    holder.setVisible(R.id.tv_opposite_chat_content, true);
                    holder.setVisible(R.id.iv_opposite_chat_img, false);
                    holder.setText(R.id.tv_opposite_chat_content, bean.getMessageContent());
                }
                if (!TextUtils.isEmpty(friendAvatar)) {
                    Glide.with(mContext).load(Utils.getCompleteImgUrl(mContext,friendAvatar)).into((ImageView) holder.getView(R.id.iv_opposite_avatar));
                } else {
                    Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.mipmap.touxiang)).into((ImageView) holder.getView(R.id.iv_opposite_avatar));
                }
            } else {
                holder.setVisible(R.id.ll_left_chat, false);
                holder.setVisible(R.id.ll_right_chat, true);
                if (bean.getImgPathType() == 2) {
                    holder.setVisible(R.id.tv_mine_chat_content, false);
                    holder.setVisible(R.id.iv_mine_chat_img, true);
                    if (!TextUtils.isEmpty(bean.getLocalImgUrl())) {
                        Glide.with(mContext).load(bean.getLocalImgUrl()).into((ImageView) holder.getView(R.id.iv_mine_chat_img));
                        holder.setOnClickListener(R.id.iv_mine_chat_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast works only if the adapter was built with an Activity
                                // context. It runs at tap time, outside convert's try block.
                                AppNavigation.navigateSeeBigPicture((Activity) mContext, bean.getLocalImgUrl());
                            }
                        });
                    } else {
                        Glide.with(mContext).load(Utils.getCompleteImgUrl(mContext,bean.getMessageContent())).into((ImageView) holder.getView(R.id.iv_mine_chat_img));
                        // With no content there is no path to open, so no tap handler is set in
                        // that case.
                        if (!TextUtils.isEmpty(bean.getMessageContent())) {
                            holder.setOnClickListener(R.id.iv_mine_chat_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppNavigation.navigateSeeBigPicture((Activity) mContext, Utils.getCompleteImgUrl(mContext,bean.getMessageContent()));
                                }
                            });
                        }

                    }
                } else {
                    holder.setVisible(R.id.tv_mine_chat_content, true);
                    holder.setVisible(R.id.iv_mine_chat_img, false);
                    holder.setText(R.id.tv_mine_chat_content, bean.getMessageContent());
                }
                if (!TextUtils.isEmpty(customerAvatar)) {
                    Glide.with(mContext).load(Utils.getCompleteImgUrl(mContext,customerAvatar)).into((ImageView) holder.getView(R.id.iv_mine_avatar));
                } else {
                    Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.mipmap.touxiang)).into((ImageView) holder.getView(R.id.iv_mine_avatar));
                }
            }

            // The time is written when it is non-empty, and cleared otherwise.
            if (!TextUtils.isEmpty(bean.getMessageTime())) {
                holder.setText(R.id.tv_chat_time, bean.getMessageTime());
            } else {
                holder.setText(R.id.tv_chat_time, "");
            }
            // This listener is attached to the left image view for any message with content,
            // whether text or image and on either side. For an image message it always opens the
            // completed content path, even when a local path was shown.
            if (!TextUtils.isEmpty(bean.getMessageContent())) {
                holder.setOnClickListener(R.id.iv_opposite_chat_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigation.navigateSeeBigPicture((Activity) mContext, Utils.getCompleteImgUrl(mContext,bean.getMessageContent()));

                    }
                });
            }
        } catch (Exception e) {
            // Any failure prints the trace and leaves the row partly bound.
            e.printStackTrace();
        }
    }
}
