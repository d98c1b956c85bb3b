/*
 * Lists price-description lines in a dialog, adding one TextView per string to a vertical
 * container that ButterKnife binds. onViewClicked only dismisses.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines describing a price, one under another; the close icon dismisses.
 */
public class PriceDescDialog extends Dialog {
    LinearLayout llContainerVertical;

    private final List<String> lines;

    public PriceDescDialog(Context context, List<String> lines) {
        super(context, R.style.custom_dialog2);
        // A null list becomes empty, so the dialog then shows only its frame.
        this.lines = lines == null ? new ArrayList<>() : lines;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_desc);
        ButterKnife.bind(this);
        for (String line : lines) {
            TextView text = new TextView(getContext());
            text.setText(line);
            // setPadding takes raw pixels, so this is 8 pixels above and below each line, not 8
            // dp.
            text.setPadding(0, 8, 0, 8);
            llContainerVertical.addView(text);
        }
    }

    public void onViewClicked() {
        dismiss();
    }
}
