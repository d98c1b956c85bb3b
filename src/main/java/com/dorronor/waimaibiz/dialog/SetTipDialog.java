/*
 * Shows the delivery fee and a field for a tip. A click on a handled view closes the dialog and
 * then tells the listener. The positive view passes the trimmed tip text, which may be empty, and
 * any other view counts as negative.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/**
 * Asks for a tip to add to a delivery: positive hands the entered tip to the caller, negative
 * tells it so; both dismiss.
 */
public class SetTipDialog extends Dialog {
    TextView title;
    TextView tvDeliveryAmount;
    EditText etAddTip;
    TextView tvNegative;
    TextView tvPositive;

    /**
     * Shown as given inside the fee line, so "5" is displayed as 配送费：5元.
     */
    private final String deliveryAmount;
    private final OnSetTipListener listener;

    public interface OnSetTipListener {
        void onPositive(String tip);

        void onNegative();
    }

    public SetTipDialog(Context context, String deliveryAmount, OnSetTipListener listener) {
        super(context, R.style.custom_dialog2);
        this.deliveryAmount = deliveryAmount;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_tip);
        ButterKnife.bind(this);
        title.setText("加小费");
        tvDeliveryAmount.setText("配送费：" + deliveryAmount + "元");
    }

    /**
     * Dismisses before calling back, so a null listener still closes the dialog. Only
     * R.id.tv_positive is treated as positive.
     */
    public void onViewClicked(View view) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.tv_positive) {
            listener.onPositive(etAddTip.getText().toString().trim());
        } else {
            listener.onNegative();
        }
    }
}
