/*
 * A two-button confirm dialog in the custom_dialog2 style. Both buttons share onClick, which
 * dismisses first. It then calls setPositiveListener for the positive button and
 * setNegativeListener for any other view; with a null listener it only dismisses.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorronor.waimaibiz.R;

/**
 * Asks before logging out. Either button closes the dialog and tells the listener.
 */
public class ExitTipDialog extends Dialog implements View.OnClickListener {
    private final OnTipClickListener listener;

    public interface OnTipClickListener {
        void setPositiveListener();

        void setNegativeListener();
    }

    public ExitTipDialog(Context context, OnTipClickListener listener) {
        super(context, R.style.custom_dialog2);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_tip);
        findViewById(R.id.tv_exit_negative).setOnClickListener(this);
        findViewById(R.id.tv_exit_positive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the listener runs, and it closes even when there is no
        // listener.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_exit_positive) {
            listener.setPositiveListener();
        } else {
            listener.setNegativeListener();
        }
    }
}
