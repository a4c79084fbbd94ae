/*
 * Shows feedback answer types as a single-choice list. The row whose adapter position equals
 * answerType gets the selected radio icon and every other row the normal one. answerType starts at
 * -1, so no row is selected until setAnswerType is called, and the caller must refresh the list
 * for a change to appear.
 */
package com.valrebex.app.adapter.mine;

import android.content.Context;
import android.text.TextUtils;

import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.bean.mine.FeedbackAnswerTypeInfo;

import java.util.List;

/**
 * 答案类型
 */
public class FeedBackAnswerTypeAdapter extends CommonAdapter<FeedbackAnswerTypeInfo> {
    private int answerType = -1;

    public FeedBackAnswerTypeAdapter(Context context, List<FeedbackAnswerTypeInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setAnswerType(int type) {
        answerType = type;
    }

    @Override
    public void convert(ViewHolder holder, FeedbackAnswerTypeInfo item) {
        if (answerType == holder.getAdapterPosition()) {
            holder.setImageResource(R.id.iv_answer_type, R.mipmap.icon_radiobtn_selected);
        } else {
            holder.setImageResource(R.id.iv_answer_type, R.mipmap.icon_radiobtn_normal);
        }
        // A null item or an empty type name leaves the name view's current text in place.
        if (item != null && !TextUtils.isEmpty(item.getFeedbackTypeName())) {
            holder.setText(R.id.tv_type_name, item.getFeedbackTypeName());
        }
    }
}
