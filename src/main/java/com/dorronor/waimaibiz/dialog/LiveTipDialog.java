/*
 * Shows a message in a two-button dialog. onCreate binds the views with ButterKnife, sets the
 * message and wires the negative button itself; onClick handles the positive side. Each path
 * dismisses first and calls the listener only when one was given.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/**
 * A message with negative and positive buttons; each dismisses and tells the caller.
 */
public class LiveTipDialog extends Dialog {
    /**
     * These views are assigned nowhere in this class. They are filled by ButterKnife.bind in
     * onCreate.
     */
    TextView tipMessage;
    LinearLayout tipTipMessage;
    TextView tipNegative;
    TextView tipPositive;

    private final String message;
    private final OnTipClickListener listener;

    public interface OnTipClickListener {
        void setPositiveListener();

        void setNegativeListener();
    }

    public LiveTipDialog(Context context, String message, OnTipClickListener listener) {
        super(context, R.style.custom_dialog2);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_tip);
        ButterKnife.bind(this);
        // message is set only here, when the dialog is created; it cannot be changed afterwards.
        tipMessage.setText(message);
        // The binder wires only the positive button.
        tipNegative.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.setNegativeListener();
            }
        });
    }

    /**
     * Ignores its argument: whichever view is passed, it reports positive.
     */
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.setPositiveListener();
        }
    }
}
