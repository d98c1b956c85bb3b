/*
 * Presets a date picker to today, returns the picked date to the caller on confirm, and returns an
 * empty result on reset.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;

import java.util.Calendar;

/**
 * Picks the day whose orders the order-list tab shows. 确定 returns "year", "month" (1-12) and
 * "day"; 重置 returns no date (every day); back returns nothing.
 */
public class FilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ((TextView) findViewById(R.id.title_name)).setText("筛选");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        DatePicker picker = findViewById(R.id.date_picker);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based like DatePicker's month, so it is passed unchanged.
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        findViewById(R.id.bt_filter_confirm).setOnClickListener(v -> {
            // getMonth is zero-based, hence the + 1: a March pick gives 2 from the picker and 3 in
            // the result.
            setResult(RESULT_OK, new Intent().putExtra("year", picker.getYear())
                    .putExtra("month", picker.getMonth() + 1).putExtra("day", picker.getDayOfMonth()));
            finish();
        });
        findViewById(R.id.bt_filter_reset).setOnClickListener(v -> {
            // RESULT_OK with no extras, unlike back, which leaves the default RESULT_CANCELED, so
            // the caller can tell a reset from a dismissal.
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }
}
