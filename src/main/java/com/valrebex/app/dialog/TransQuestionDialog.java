/*
 * Builds the withdrawal rules dialog in code. onCreate stacks a title, the rule text and a close
 * label in a rounded box coloured from the theme, and then sizes the window. Touching outside the
 * box or tapping the close label dismisses it.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

/**
 * Explains the Y币 withdrawal rules of IntegralDealActivity: the minimum amount and the bound
 * phone it asks for. Closed with its button or an outside touch.
 */
public class TransQuestionDialog extends Dialog {

    public TransQuestionDialog(Context context) {
        super(context, R.style.update_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // The theme colours are read by index: 0 fills the background and 4 colours the title and
        // body text. The array therefore needs at least five entries, or the reads at index 4
        // throw.
        int[] themeColors = ColorUtils.getThemeColors(getContext());
        int padding = Utils.dip2px(getContext(), 20);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(Utils.dip2px(getContext(), 8));
        background.setColor(themeColors[0]);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackground(background);

        TextView title = new TextView(getContext());
        title.setText("交易说明");
        title.setTextSize(17);
        title.setTextColor(themeColors[4]);
        title.setGravity(Gravity.CENTER);
        box.addView(title);

        TextView content = new TextView(getContext());
        content.setText("1. 单次提现最低10000Y币;\n2. 提现前需先绑定手机号。");
        content.setTextSize(14);
        content.setTextColor(themeColors[4]);
        // A 1.3 line-spacing multiplier spreads out the two rule lines.
        content.setLineSpacing(0, 1.3f);
        // Half the box padding goes above and below the rules to separate them from the title and
        // the button; 20dp padding gives 10dp here.
        content.setPadding(0, padding / 2, 0, padding / 2);
        box.addView(content);

        TextView close = new TextView(getContext());
        close.setText("知道了");
        close.setTextSize(15);
        close.setTextColor(Color.parseColor("#ff3333"));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss closes the dialog the same way an outside touch does.
                dismiss();
            }
        });
        box.addView(close);
        setContentView(box);

        // The window is centred and set to 80% of the screen width; a 1080px-wide screen, for
        // example, gives 864px.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        params.gravity = Gravity.CENTER;
        params.width = (int) (metrics.widthPixels * .8);
        getWindow().setAttributes(params);
    }
}
