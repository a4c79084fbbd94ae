/*
 * Centered dialog that ignores back presses and outside taps; within this class the close icon is
 * its only way to close.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrebex.app.R;

public class UploadDialog extends Dialog {
    public UploadDialog(Context context) {
        super(context, R.style.update_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_upload);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        // Calls cancel rather than dismiss, so any registered cancel listener runs before the
        // dialog closes. setCancelable(false) does not block this direct call.
        cancel();
    }
}
