/*
 * Runs a countdown for a code-request button: the constructor disables the given TextView, each
 * tick writes the remaining whole seconds into the codeR format string, and onFinish restores the
 * codeS text and enables the view again; the caller still has to call start().
 */
package com.valrebex.app.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.valrebex.app.R;

public class CodeTime extends CountDownTimer {

    private final String codeText;
    private TextView textView;
    private Context context;

    public CodeTime(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        codeText = context.getResources().getString(R.string.codeR);
        this.textView = textView;
        this.context = context;
        this.textView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59 900 ms left shows 59.
        textView.setText(String.format(codeText, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.codeS);
        textView.setEnabled(true);
    }
}
