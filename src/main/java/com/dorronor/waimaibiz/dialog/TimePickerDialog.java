/*
 * Shows a dialog at the bottom of the screen where the user picks a start and an end time of day
 * on four wheels, then reports them as "HH:mm" strings. The constructor builds the hour and minute
 * label lists. onCreate binds the views, then initView gives each wheel an adapter, a listener
 * that copies the picked label into a string field, and a start position at the current time. On
 * confirm the two times are parsed and compared, and the listener is told only about ranges whose
 * end is not earlier than the start. The dialog closes on confirm whatever the result.
 */
package com.dorronor.waimaibiz.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.waimaibiz.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimePickerDialog extends Dialog {
    private static final String TAG = TimePickerDialog.class.getSimpleName();


    /**
     * Assigned by the view binder in onCreate, so they are null before then.
     */
    WheelView wvHour1;
    WheelView wvMinute1;
    WheelView wvHour2;
    WheelView wvMinute2;
    TextView tvCancel;
    TextView tvConfirm;

    /**
     * Two-digit labels "00" to "23" and "00" to "59", so each label's index equals its numeric
     * value, and each list backs two wheels.
     */
    ArrayList<String> hour;
    ArrayList<String> minute;
    private ArrayWheelAdapter<String> hour1;

    /**
     * Last label picked on each wheel. The 1 fields form the start time and the 2 fields the end
     * time read on confirm.
     */
    private String hourStr1;
    private String minuteStr1;
    private String hourStr2;
    private String minuteStr2;
    /**
     * Optional; when it is null, confirm only closes the dialog.
     */
    OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String startTime, String endTime);
    }

    public TimePickerDialog(Context context) {
        this(context, 0);
    }

    /**
     * The lists are built here, before onCreate, so they already exist when initView creates
     * adapters from them.
     */
    public TimePickerDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
        initData();
    }

    private void initData() {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // Padding to two integer digits makes 5 format as "05", matching the "HH" and "mm" text
        // that initView looks up in these lists.
        numberFormat.setMinimumIntegerDigits(2);
        hour = new ArrayList<>(24);
        minute = new ArrayList<>(60);
        for (int i = 0; i < 24; i++) {
            hour.add(numberFormat.format(i));
        }
        for (int i = 0; i < 60; i++) {
            minute.add(numberFormat.format(i));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker_layout);
        Window window = getWindow();
        // The dialog sits at the bottom edge and is stretched to the full window width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding must come before initView, which uses the wheel fields right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ArrayWheelAdapter<String> wvHour1Adapter = new ArrayWheelAdapter<>(hour);
        ArrayWheelAdapter<String> wvHour2Adapter = new ArrayWheelAdapter<>(hour);
        ArrayWheelAdapter<String> wvMinute1Adapter = new ArrayWheelAdapter<>(minute);
        ArrayWheelAdapter<String> wvMinute2Adapter = new ArrayWheelAdapter<>(minute);
        wvHour1.setAdapter(wvHour1Adapter);
        // Each listener stores the label, not the index, because confirm rebuilds the time text
        // from these labels.
        wvHour1.setOnItemSelectedListener(index -> hourStr1 = wvHour1Adapter.getItem(index));
        wvHour1.setLabel(":");
        wvHour2.setAdapter(wvHour2Adapter);
        wvHour2.setOnItemSelectedListener(index -> hourStr2 = wvHour2Adapter.getItem(index));
        wvHour2.setLabel(":");
        wvMinute1.setAdapter(wvMinute1Adapter);
        wvMinute1.setOnItemSelectedListener(index -> minuteStr1 = wvMinute1Adapter.getItem(index));
        wvMinute1.setLabel("—");
        wvMinute2.setAdapter(wvMinute2Adapter);
        wvMinute2.setOnItemSelectedListener(index -> minuteStr2 = wvMinute2Adapter.getItem(index));
        //获取当前时间，用于查找并设置默认值
        Date date = new Date();
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
        SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
        Log.e(TAG, "initView: " + hourFormat.format(date) + ":" + minuteFormat.format(date));
        // For a current time of 14:07, "14" and "07" are found at index 14 and 7, and both the
        // start and end wheels open there. If a lookup returns -1, those wheels keep their default
        // position and the matching string fields stay null until the user scrolls.
        int indexOfHour = hour.indexOf(hourFormat.format(date));
        int indexOfMinute = minute.indexOf(minuteFormat.format(date));
        if (indexOfHour != -1) {
            wvHour1.setCurrentItem(indexOfHour);
            wvHour2.setCurrentItem(indexOfHour);
            // The strings are set here as well so that confirming without scrolling still has both
            // times.
            hourStr1 = hourStr2 = hour.get(indexOfHour);
        }
        if (indexOfMinute != -1) {
            wvMinute1.setCurrentItem(indexOfMinute);
            wvMinute2.setCurrentItem(indexOfMinute);
            minuteStr1 = minuteStr2 = minute.get(indexOfMinute);
        }
        Log.e(TAG, hourStr1 + ":" + minuteStr1 + "->" + hourStr2 + ":" + minuteStr2);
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
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    try {
                        // For example, start "09:15" and end "08:40": the end is before the start,
                        // so a toast shows and the listener is not called. Equal times pass,
                        // because before() is false for equal dates.
                        String timeStr1 = String.format("%s:%s", hourStr1, minuteStr1);
                        String timeStr2 = String.format("%s:%s", hourStr2, minuteStr2);

                        // Only the time of day is parsed, so both dates fall on the same day and
                        // before() compares the times alone. A null part gives text such as
                        // "null:15", which fails to parse and lands in the catch below.
                        Date date1 = simpleDateFormat.parse(timeStr1);
                        Date date2 = simpleDateFormat.parse(timeStr2);
                        if (date2.before(date1)) {
                            Toast.makeText(getContext(), "时间选择有误", Toast.LENGTH_SHORT).show();
                        } else {
                            onConfirmListener.onConfirm(timeStr1, timeStr2);
                        }
                        Log.e(TAG, "Date:" + date1.toLocaleString() + "->" + date2.toLocaleString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after the check whether it passed, failed or threw, so a rejected range
                // also closes the dialog.
                dismiss();
                break;
        }
    }
}
