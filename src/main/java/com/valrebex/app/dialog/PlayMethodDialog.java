/*
 * Centered dialog that pages through four images. Each know-more tap shows the next image in a
 * loop, and the close icon or an outside tap dismisses the dialog.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrebex.app.R;

public class PlayMethodDialog extends Dialog {

    @BindView(R.id.image_view)
    ImageView imageView;
    /**
     * Starts at 1, so the first know-more tap shows imageList[1], then 2, 3, 0, 1 and so on.
     */
    private int currentPosition = 1;
    private int[] imageList={R.mipmap.wanfa1,R.mipmap.wanfa2,R.mipmap.wanfa3,R.mipmap.wanfa4};
    public PlayMethodDialog(Context context) {
        super(context, R.style.update_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_play_method);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.gravity=Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.close, R.id.know_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.know_more:
                // The index is the tap counter's remainder by the array length of four:
                // currentPosition 5 gives imageList[1].
                imageView.setImageResource(imageList[currentPosition%4]);
                currentPosition++;
                break;
        }
    }
}
