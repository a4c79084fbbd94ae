/*
 * Shows a bottom sheet that spans the full width and 80% of the screen height and is dismissed by
 * an outside tap or the close icon. onCreate inflates and binds the layout, sizes the window and
 * then applies theme colors. After the dialog has been created, callers fill in the name, answer
 * and the two other text views through the getters.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrebex.app.R;
import com.valrebex.app.utils.ColorUtils;

public class HelpCenterDialog extends Dialog{
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.problem_name)
    TextView problemName;
    @BindView(R.id.problem_answer)
    TextView problemAnswer;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.fabulous)
    TextView fabulous;
    @BindView(R.id.trample)
    TextView trample;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    public HelpCenterDialog(Context context) {

        super(context, R.style.update_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.help_center_dialog);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        params.gravity= Gravity.BOTTOM;
        params.width= metrics.widthPixels;
        // The height is cut to an int: a 2340-pixel-tall screen gives 1872 and a 1000-pixel screen
        // gives 800.
        params.height= (int) (metrics.heightPixels*.8);
        getWindow().setAttributes(params);
        // Runs after binding, because themeChange writes to the bound views.
        themeChange();
    }
    /**
     * Reads ColorUtils colors by index: 0 for the root background, 4 for the name text, 3 for both
     * plain views and 7 for the close icon tint. The returned array therefore needs at least eight
     * entries. It can be called again to restyle an open dialog.
     */
    public void themeChange(){
        int[] themeColors = ColorUtils.getThemeColors(getContext());
        liner.setBackgroundColor(themeColors[0]);
        problemName.setTextColor(themeColors[4]);
        view.setBackgroundColor(themeColors[3]);
        view1.setBackgroundColor(themeColors[3]);
        DrawableCompat.setTint(close.getDrawable(),themeColors[7]);
    }

    public TextView getProblemName(){
        return problemName;
    }
    public TextView getProblemAnswer(){
        return problemAnswer;
    }
    public TextView getFabulous(){
        return fabulous;
    }
    public TextView getTrample() {
        return trample;
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        dismiss();
    }
}
