/*
 * Shows the bills screen on the shared plain layout and sets its title. Tapping the back arrow
 * finishes the activity; it makes no requests and keeps no state.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;

/**
 * The bills screen: a title bar with a back arrow.
 */
public class MoneyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title_name)).setText("账单");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
