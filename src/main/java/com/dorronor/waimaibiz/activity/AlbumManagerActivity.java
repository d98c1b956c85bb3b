/*
 * Album management screen that sets its title and opens EviAlbumActivity for either album row,
 * passing the chosen row as the "type" extra.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

public class AlbumManagerActivity extends BaseActivity {
    TextView titleName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ablum);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(getString(R.string.相册管理));
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.daochaoren.waimaibiz.R.id.title_back:
                finish();
                break;
            // The product album opens the shared album screen with type "2" and the other row with
            // type "1". A fresh Intent is built on every click, though only these two cases use
            // it.
            case R.id.ll_product_album:
                intent.setClass(this, EviAlbumActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_evi_album:
                intent.setClass(this, EviAlbumActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }
}
