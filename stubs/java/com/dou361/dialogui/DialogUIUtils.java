// Stand-in for DialogUI's (com.dou361.dialogui) DialogUIUtils: only showSheet, a bottom sheet built
// as a plain android.app.Dialog. A small working replacement written from this app's callers.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

/**
 * Lays each item's row above a divider of at least one pixel, then the bottom row, all inside a
 * white vertical layout; the window is made transparent and full-width at the given gravity. A
 * null item list leaves only the bottom row, and with a null listener a tap still dismisses the
 * sheet.
 */
public class DialogUIUtils {

    /**
     * Builds (does not show) a sheet at the given gravity: one plain TextView per item, whose text
     * is the item's title, then a TextView with bottomTxt. Tapping a row dismisses the sheet and
     * calls onItemClick(title, position); tapping the bottom one dismisses it and calls
     * onBottomBtnClick().
     */
    public static Dialog showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                   boolean cancelable, boolean outsideTouchable, final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                final int position = i;
                final TextView row = row(context, datas.get(i).getTitle(), dp);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemClick(row.getText(), position);
                        }
                    }
                });
                root.addView(row);
                root.addView(divider(context, dp));
            }
        }
        TextView bottom = row(context, bottomTxt, dp);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onBottomBtnClick();
                }
            }
        });
        root.addView(bottom);

        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView row(Context context, CharSequence text, float dp) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.DKGRAY);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (14 * dp);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static View divider(Context context, float dp) {
        View line = new View(context);
        line.setBackgroundColor(0xFFE0E0E0);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) (0.5f * dp))));
        return line;
    }
}
