/*
 * Shows the scan-to-verify screen on the shared plain layout and sets its title. Tapping the back
 * arrow finishes the activity; it keeps no state.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;

/**
 * A titled screen with a back arrow, nothing more.
 */
public class ScanOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title_name)).setText("扫码验单");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
