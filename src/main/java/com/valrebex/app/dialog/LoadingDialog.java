/*
 * Shows a spinner in a translucent dark rounded box centred on screen. The box is built in code in
 * onCreate, and the constructor applies the update_style theme. Whether Back or an outside touch
 * closes the dialog is left to the callers.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valrebex.app.R;
import com.valrebex.app.utils.Utils;

/**
 * Centred spinner shown while a request runs. Callers decide whether Back or an outside touch
 * may close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.update_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 20dp padding and the 8dp corner radius are converted to pixels with Utils.dip2px.
        int padding = Utils.dip2px(getContext(), 20);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(Utils.dip2px(getContext(), 8));
        // The #99 alpha makes the black box partly see-through, so the screen behind it still
        // shows.
        background.setColor(Color.parseColor("#99000000"));
        LinearLayout box = new LinearLayout(getContext());
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackground(background);
        box.addView(new ProgressBar(getContext()));
        setContentView(box);
        getWindow().setGravity(Gravity.CENTER);
    }
}
