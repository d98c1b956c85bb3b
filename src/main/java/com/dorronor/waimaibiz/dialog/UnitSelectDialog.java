/*
 * Shows a full-width dialog with a title and one wheel of options of type T, and hands the
 * selected option to a listener on confirm. Callers set the title and options before the dialog is
 * created, because onCreate reads them once in initView. The wheel's listener and initView both
 * write selectItem, which confirm passes on. Cancel only closes the dialog.
 */
package com.dorronor.waimaibiz.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.waimaibiz.R;

import java.util.ArrayList;

public class UnitSelectDialog<T> extends Dialog {
    private static final String TAG = UnitSelectDialog.class.getSimpleName();

    TextView tvName;
    TextView tvCancel;
    TextView tvConfirm;
    WheelView wvOption;

    View divider1;
    View divider2;
    /**
     * Owned by the dialog: setOptions copies elements into it, so later changes to the caller's
     * list do not reach the wheel.
     */
    private ArrayList<T> options;

    private String title;
    /**
     * Optional; when none is set, confirm only closes the dialog.
     */
    OnConfirmListener onConfirmListener;

    /**
     * Holds the item currently shown as selected, starting with the first option.
     */
    private T selectItem;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener<T> {
        void onConfirm(T t);
    }

    /**
     * Only stored here. It reaches the screen when initView sets tvName, so a call made after that
     * does not update tvName.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public UnitSelectDialog(Context context) {
        this(context, 0);
    }

    public UnitSelectDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
        options = new ArrayList<>();

    }

    /**
     * Replaces any earlier options instead of appending to them.
     */
    public void setOptions(ArrayList<T> options) {
        this.options.clear();
        this.options.addAll(options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unit_select_layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvName.setText(title);
        ArrayWheelAdapter<T> arrayWheelAdapter = new ArrayWheelAdapter<>(options);
        wvOption.setAdapter(arrayWheelAdapter);
        // Non-cyclic, so the wheel stops at the first and last option.
        wvOption.setCyclic(false);
        wvOption.setOnItemSelectedListener(index -> {
            selectItem = arrayWheelAdapter.getItem(index);
            Log.e(TAG, "initView: " + selectItem);
        });
        // Requires at least one option: options.get(0) throws IndexOutOfBoundsException on an
        // empty list. Setting selectItem here lets confirm return the first option if the user
        // never scrolls.
        wvOption.setCurrentItem(0);
        selectItem = options.get(0);
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case com.daochaoren.waimaibiz.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onConfirmListener != null) {
                    // With options [kg, g] and no scrolling, the listener receives kg.
                    onConfirmListener.onConfirm(selectItem);
                }
                dismiss();
                break;
        }
    }
}
