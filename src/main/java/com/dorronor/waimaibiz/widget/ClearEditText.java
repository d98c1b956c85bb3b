/*
 * Uses the end compound drawable of a text field as a clear button: showClear sets or removes it
 * after every text change and focus change, and onTouchEvent empties the text when a tap is
 * released over it.
 */
package com.dorronor.waimaibiz.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear control at its end, shown while it has focus and text; a tap on the
 * control empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The control is a square 1.4 times the text size, so 20px text gives a 28px square.
        int size = (int) (getTextSize() * 1.4f);
        clear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
            }
        });
        showClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release whose x lies in the rightmost strip, as wide as the control plus the
        // right padding, clears: with width 300, padding 10 and a 28px control, x must be 262 or
        // more. The end slot must hold a drawable, so taps there do nothing while the control is
        // hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            // Consuming the release keeps the edit field's own handling, such as moving the
            // cursor, from running for this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showClear() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = clear != null && hasFocus() && length() > 0;
        // Start, top and bottom drawables are passed back unchanged; only the end slot is
        // replaced.
        setCompoundDrawables(drawables[0], drawables[1], show ? clear : null, drawables[3]);
    }
}
