package com.valrebex.app.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText that refuses emoji. The first tap after the field gains focus puts the cursor at the
 * end of the text; the owner resets the two flags when the field loses focus.
 */
public class EmojiEditText extends AppCompatEditText {

    /**
     * True until the field is tapped; the tap then moves the cursor to the end.
     */
    public boolean isFirstOnClick = true;
    /**
     * True once the cursor has been put at the end for the current focus.
     */
    public boolean isShowEnd = false;

    public EmojiEditText(Context context) {
        super(context);
        init();
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmojiCharacter(c)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed.
                return kept;
            }
        };
        setFilters(filters);
    }

    /**
     * Emoji are surrogate pairs or symbols in the dingbat/misc-symbol blocks.
     */
    private static boolean isEmojiCharacter(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0xFE0F || c == 0x200D;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && isFirstOnClick) {
            isFirstOnClick = false;
            isShowEnd = true;
            setSelection(getText() == null ? 0 : getText().length());
        }
        return handled;
    }
}
