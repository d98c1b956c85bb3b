package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;

/**
 * The shop's live broadcast: a titled screen with a back arrow.
 */
public class ShopLiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title_name)).setText("店铺直播");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
