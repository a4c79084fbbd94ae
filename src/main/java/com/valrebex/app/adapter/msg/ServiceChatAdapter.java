/*
 * Binds a customer-service chat, where each row holds a left layout and a right layout and shows
 * one of them per message. The side comes from comparing the value given to setCustomeId with the
 * message's customer id, so that setter has to run before rows bind. Messages whose imgPathType is
 * 2 show an image, taken from the local path if it is non-empty or else from the message content
 * completed into a full URL; other messages show their content as text. No avatars are bound here,
 * and tapping an image opens it full size.
 */
package com.valrebex.app.adapter.msg;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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

public class ServiceChatAdapter extends CommonAdapter<PrivateMsgBean> {
    /**
     * This id is compared with each message's customer id; matching messages go on the right and
     * all others go on the left.
     */
    private String customeId;


    public ServiceChatAdapter(Context context, List<PrivateMsgBean> datas, int resourceId) {
        super(context, datas, resourceId);
    }

    public void setCustomeId(String customeId) {
        this.customeId = customeId;
    }

    @Override
    public void convert(ViewHolder holder, final PrivateMsgBean bean) {
        try {
            // A null customeId throws here, and the catch leaves the row unbound. A null customer
            // id on the message simply counts as not matching.
            if (!customeId.equals(bean.getCustomerId())) {
                holder.setVisible(R.id.ll_left_chat, true);
                holder.setVisible(R.id.ll_right_chat, false);
                if (bean.getImgPathType() == 2) {
                    holder.setVisible(R.id.tv_opposite_chat_content, false);
                    holder.setVisible(R.id.iv_opposite_chat_img, true);
                    // A non-empty local path takes priority over the server path held in the
                    // content.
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
                                // The Activity cast works only if the adapter was created with an
                                // Activity context. It runs at tap time, outside convert's try
                                // block.
                                AppNavigation.navigateSeeBigPicture((Activity) mContext, bean.getLocalImgUrl());
                            }
                        });
                    } else {
                        Glide.with(mContext).load(Utils.getCompleteImgUrl(mContext,bean.getMessageContent())).into((ImageView) holder.getView(R.id.iv_mine_chat_img));
                        // Without content there is no path to open, so no tap handler is added.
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
            }

            // Clearing the text keeps a recycled row from showing the previous message's time when
            // this message has none.
            if (!TextUtils.isEmpty(bean.getMessageTime())) {
                holder.setText(R.id.tv_chat_time, bean.getMessageTime());
            } else {
                holder.setText(R.id.tv_chat_time, "");
            }
            // This listener is attached to the left image view whenever there is content, whatever
            // the message type or side, and it always opens the completed content path.
            if (!TextUtils.isEmpty(bean.getMessageContent())) {
                holder.setOnClickListener(R.id.iv_opposite_chat_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigation.navigateSeeBigPicture((Activity) mContext,Utils.getCompleteImgUrl(mContext,bean.getMessageContent()));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
