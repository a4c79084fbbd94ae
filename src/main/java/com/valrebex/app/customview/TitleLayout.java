/*
 * A title bar that inflates layout_title into itself and fills in its back icon, background
 * colour, text colours, title and right-hand text or icon. The attribute constructor loads the
 * fields first and then calls init, which pushes them onto the inflated views. The other two
 * constructors call init with the fields' default values. Clicking the back icon finishes the
 * hosting Activity. Public setters change the title and right text, or attach a click listener to
 * the right text.
 */
package com.valrebex.app.customview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrebex.app.R;

public class TitleLayout extends LinearLayout {
    private TextView titleName,title_right;
    private ImageView mImageLeft;
    public TitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices are positions in titleStyleable; the back icon defaults to R.mipmap.fanhui, the
        // bar to white and the text to black.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.titleStyleable);
        titleStr = array.getString(3);
        right_text = array.getString(6);
        // The value is in pixels and is applied as pixels; the fallback is 14sp converted to
        // pixels.
        right_size = array.getDimension(5,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics()));
        rightIcon = array.getDrawable(4);
        back_visible = array.getBoolean(0,true);
        resourceId = array.getResourceId(1,R.mipmap.fanhui);
        color = array.getColor(2, Color.WHITE);
        textColor = array.getColor(7, Color.BLACK);
        init(context);
        array.recycle();
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attribute reading, fields keep Java defaults: back_visible is false so the back
        // icon is hidden, colours are 0 (transparent), resource 0 sets no image, and right_size 0
        // gives zero-pixel right text.
        init(context);
    }
    public TitleLayout(Context context) {
        super(context);
        init(context);
    }
    private String titleStr,right_text;
    private float right_size;
    private boolean back_visible;
    private int resourceId;
    private int left_topRadius;
    private int color;
    private int textColor;
    private Drawable rightIcon;
    private void init(final Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_title,this);
        ImageView imageLeft  =  findViewById(R.id.title_left);
        RelativeLayout reliveLayout  = (RelativeLayout) findViewById(R.id.relive);
        imageLeft.setImageResource(resourceId);
        reliveLayout.setBackgroundColor(color);
        title_right = findViewById(R.id.title_right);
        titleName = findViewById(R.id.title_name);
        title_right.setTextColor(textColor);
        titleName.setTextColor(textColor);
        if (!back_visible){
            // INVISIBLE rather than GONE keeps the icon's space, so the rest of the bar does not
            // shift.
            imageLeft.setVisibility(INVISIBLE);
        }
        titleName.setText(titleStr);
        /* 为右边按钮设置图标 */
        if (rightIcon != null){
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first.
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            title_right.setCompoundDrawables(null,null,rightIcon,null);
        }
        title_right.setText(right_text);
        title_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, right_size);
        // The click casts the context to an Activity; finishAfterTransition exists from API 21,
        // and @TargetApi only declares that level without checking it at run time.
        imageLeft.setOnClickListener(new OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                ((Activity)context).finishAfterTransition();
            }
        });
    }


    private static final int INVALID_RES = -1;
    public void setTitle_name(int res){
        titleName.setText(res);
    }
    public void setTitle_name(String title){
        titleName.setText(title);
    }
    public void setTitle_right(int res){
        title_right.setText(res);
    }
    public void setTitle_right(String title){
        title_right.setText(title);
    }
    public void onClickRight(OnClickListener listener){
        title_right.setOnClickListener(listener);
    }
}
