/*
 * Bottom-aligned, full-width dialog with a grid, a text input and a text label, which an outside
 * tap closes. onCreate inflates and binds the layout, sets the window width and applies the theme
 * background. Callers fill and read the grid, input and label through the getters after creation,
 * and dismiss hides the soft keyboard before closing.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrebex.app.R;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

public class RewardDialog extends Dialog{
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.edit_reward)
    EditText editReward;
    @BindView(R.id.reward_text)
    TextView rewardText;
    @BindView(R.id.liner)
    MyLinearLayout liner;
    public RewardDialog(Context context) {

        super(context, R.style.update_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_reward);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        params.gravity= Gravity.BOTTOM;
        params.width= metrics.widthPixels;
        getWindow().setAttributes(params);
        themeChange();
    }
    public void themeChange(){
        int[] themeColors = ColorUtils.getThemeColors(getContext());
        // Only entry 0 of the theme color array is used here, as the root layout's background.
        liner.setBackgroundColor(themeColors[0]);
    }
    public EditText getEditText(){
        return editReward;
    }
    public GridView getGridView(){
        return gridView;
    }

    public TextView getTextView() {
        return rewardText;
    }
    @Override
    public void dismiss() {
        // Uses the input field's window token, so onCreate must already have bound editReward. The
        // keyboard for that window is hidden before the dialog itself is removed.
        Utils.closeInputMethod(getContext(),editReward.getWindowToken());
        super.dismiss();
    }
}
