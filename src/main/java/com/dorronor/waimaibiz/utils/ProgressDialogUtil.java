package com.dorronor.waimaibiz.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time; dismiss() is safe when none is showing.
 */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中…");
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone with its activity
            }
        }
        dialog = null;
    }
}
