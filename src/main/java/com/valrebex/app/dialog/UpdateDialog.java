/*
 * Centered dialog that neither the back key nor an outside tap can close; within this class only
 * the notice-close icon dismisses it. onCreate inflates and binds the layout and makes the content
 * text scrollable. After creation, callers drive the rest through the getters: the two icons, the
 * download row, the progress bar and the progress text.
 */
package com.valrebex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrebex.app.R;

public class UpdateDialog extends Dialog {
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.no_upgrade)
    ImageView noUpgrade;
    @BindView(R.id.notice_close)
    ImageView noticeClose;
    @BindView(R.id.liner_download)
    LinearLayout linerDownload;
    @BindView(R.id.text_progress)
    TextView textProgress;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.text_content)
    TextView textContent;

    public UpdateDialog(Context context) {
        super(context, R.style.update_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // This also blocks the back key, so the dialog stays up until dismiss is called.
        setCancelable(false);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // Lets text longer than the view's height scroll within it.
        textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ImageView getUpdate() {
        return update;
    }
    public ImageView getnoUpgrade() {
        return noUpgrade;
    }
    public LinearLayout getLinerDownload(){
        return linerDownload;
    }
    /**
     * Returns the progress text, not the content text; getDownText returns the content.
     */
    public TextView getTextView(){
        return textProgress;
    }
    public ProgressBar getProgressBar(){
        return progressbar;
    }
    public TextView getDownText(){
        return textContent;
    }
    public ImageView getNotice(){
        return noticeClose;
    }

    @OnClick(R.id.notice_close)
    public void onclick(View view) {
        dismiss();
    }
}
