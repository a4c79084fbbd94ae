/*
 * Builds a horizontal, centred row of daily sign-in markers, with one inflated item per bean, and
 * rebuilds it each time setLists is called. Each item shows the date, a connector line, and a
 * badge that reads either a check mark when the bean is received ("Y") or "+" with its integral,
 * each with matching colours. The last item hides its connector and uses its own badge background
 * and text colour. The connector width comes from the screen width that is read once at
 * construction.
 */
package com.valrebex.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.bean.YB.EveryDaySignTaskFinishBean;
import com.valrebex.app.utils.ScreenUtils;

import java.util.List;

public class EveryDaySignHintLayout extends LinearLayout {
    private Context context;
    private List<EveryDaySignTaskFinishBean> lists;
    /**
     * Screen width in pixels, read once in initConfigure and not refreshed later.
     */
    private int boxWidth;
    /**
     * Connector width computed in makeList.
     */
    int lineWidth;

    public EveryDaySignHintLayout(Context context) {
        this(context, null);
    }

    public EveryDaySignHintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EveryDaySignHintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initConfigure();
    }

    private void initConfigure() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        boxWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @SuppressLint("SetTextI18n")
    private void makeList() {
        // If the width is 0, lineWidth keeps its earlier value (0 the first time). Example: 1080
        // px / 8 / 2 = 67 with integer division.
        if (boxWidth != 0) {
            //每个平均宽度  横线占一格的二分之一
            lineWidth = boxWidth / 8 / 2;
        }
        // A null or empty list leaves the current children in place, because removeAllViews runs
        // only inside this branch.
        if (lists != null && lists.size() > 0) {
            removeAllViews();
            int size = lists.size();
            for (int i = 0; i < size; i++) {
                EveryDaySignTaskFinishBean everyDaySignTaskFinishBean = lists.get(i);
                // Inflated with a null parent, so addView later gives the item default
                // LinearLayout params.
                View view = LayoutInflater.from(context).inflate(R.layout.item_everyday_sign_hint, null);
                TextView tv_integral = view.findViewById(R.id.tv_integral);
                View line = view.findViewById(R.id.line);
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText(everyDaySignTaskFinishBean.getDate());
                // The cast assumes the connector's parent in the item layout is a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LayoutParams) line.getLayoutParams();
                layoutParams.width = lineWidth;
                line.setLayoutParams(layoutParams);
                // The comparison is case-sensitive, so any value other than "Y" takes the
                // unfinished branch, and a null value throws.
                if (everyDaySignTaskFinishBean.getIsReceive().equals("Y")) {
                    tv_integral.setText("√");
                    tv_integral.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sign_finish_hint));
                    line.setBackgroundColor(ContextCompat.getColor(context, R.color.sign_finish_hint));
                    tv_integral.setTextColor(ContextCompat.getColor(context, R.color.text_sign_finish_hint));
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.text_sign_finish_hint));
                } else {
                    tv_integral.setText("+" + everyDaySignTaskFinishBean.getIntegral());
                    tv_integral.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sign_no_finish_hint));
                    line.setBackgroundColor(ContextCompat.getColor(context, R.color.sign_no_finish_hint));
                    tv_integral.setTextColor(ContextCompat.getColor(context, R.color.text_sign_no_finish_hint));
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.text_sign_no_finish_hint));
                }
                //最后一个做处理
                if (i == size - 1) {
                    // This overrides the badge background and text colour chosen above, whatever
                    // the receive state. The title keeps its state colour.
                    line.setVisibility(GONE);
                    tv_integral.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sign_last_hint));
                    tv_integral.setTextColor(ContextCompat.getColor(context, R.color.text_sign_last_hint));
                }
                addView(view);
            }
        }
    }

    /**
     * Stores the list reference and redraws at once. Later changes to the list show only after
     * another setLists call.
     */
    public void setLists(List<EveryDaySignTaskFinishBean> lists) {
        this.lists = lists;
        makeList();
    }
}
