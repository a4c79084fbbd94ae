/*
 * A centred dialog configured through its Builder with a content view, explicit window width and
 * height, an optional theme, and flags for back-key and outside-touch cancelling. The builder's
 * values are copied into fields by the constructor and applied in onCreate, so changing the
 * builder after build has no effect on the dialog.
 */
package com.valrebex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述：提示对话框
 */
public class HintDialog extends Dialog {
    private Context context;
    private View view;
    /**
     * Window width passed straight into the window params; it is 0 if the builder never sets it.
     */
    private int with;
    private int height;
    private boolean backPress;
    private boolean touchPress;

    public HintDialog(Builder builder) {
        // -1 means no style was chosen, and it maps to 0, which makes Dialog use the context's
        // default dialog theme.
        this(builder, builder.resStyle == -1 ? 0 : builder.resStyle);
    }

    public HintDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        this.context = builder.context;
        this.with = builder.with;
        this.height = builder.height;
        this.backPress = builder.backPress;
        this.touchPress = builder.touchPress;
        this.view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a view no content is set, but the window is still sized and centred.
        if (view != null) {
            setContentView(view);
        }
        // touchPress controls outside-touch dismissal and backPress controls the back key. When
        // backPress is false, the dialog also cannot be cancelled by outside touch.
        setCanceledOnTouchOutside(touchPress);
        setCancelable(backPress);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = with;
        params.height = height;
        window.setAttributes(params);

    }

    public static final class Builder {
        private Context context;
        private View view;
        private int with;
        private int height;
        /**
         * -1 is the sentinel for no theme. build checks it to choose a constructor.
         */
        private int resStyle = -1;
        /**
         * Both flags default to true, so the dialog can be cancelled unless the caller turns this
         * off.
         */
        private boolean backPress = true;
        private boolean touchPress = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder with(int with) {
            this.with = with;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder resStyle(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder backPress(boolean backPress) {
            this.backPress = backPress;
            return this;
        }

        public Builder touchPress(boolean touchPress) {
            this.touchPress = touchPress;
            return this;
        }

        /**
         * With no style set, the one-argument constructor turns -1 into 0; otherwise the given
         * style id is passed on unchanged.
         */
        public HintDialog build() {
            if (resStyle == -1) {
                return new HintDialog(this);
            } else {
                return new HintDialog(this, resStyle);
            }
        }


    }
}
