/*
 * Shows a radio-group dialog pinned to the top of the screen at full screen width, which outside
 * taps do not close. onCreate inflates the layout, binds radioGroup, sizes the window and
 * registers the dialog as the group's change listener. Callers reach the group through
 * getRadioGroup only after the dialog has been created, since the field stays null until then.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrebex.app.R;

public class CheckDoalog extends Dialog implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    public CheckDoalog(@NonNull Context context) {
        super(context, R.style.address_style);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.item_choose_time);
        // Must follow setContentView, since binding searches the inflated content for
        // R.id.radioGroup.
        ButterKnife.bind(this);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = metrics.widthPixels;
        getWindow().setAttributes(layoutParams);
        radioGroup.setOnCheckedChangeListener(this);
    }

    public RadioGroup getRadioGroup(){
        return radioGroup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int id) {
    }
}
