/*
 * Shows the shared plain layout titled 我的消息, with a back arrow that closes it; nothing else is set
 * up here.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;

/**
 * My messages: a titled screen with a back arrow.
 */
public class MessageManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title_name)).setText("我的消息");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
