/*
 * Shows a titled, otherwise empty screen whose title names one of two albums by the "type" extra,
 * with a back arrow that closes it.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;

/**
 * One of the shop's albums, by the "type" extra: "1" the shop's surroundings, "2" the products.
 */
public class EviAlbumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        TextView title = findViewById(R.id.title_name);
        // Only "2" picks the product album title; any other value, or no extra at all
        // (getStringExtra gives null), shows the surroundings title.
        title.setText("2".equals(getIntent().getStringExtra("type")) ? R.string.商品相册 : R.string.环境相册);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
