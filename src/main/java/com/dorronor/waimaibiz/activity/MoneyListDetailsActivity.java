/*
 * Fetches one money-log entry from biz/shop/money/detail and fills five text views with it.
 * onCreate builds the request body from the "log_id" extra and shows a progress dialog before the
 * request. Either callback dismisses that dialog first; on success the fields are written through
 * show.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One money-log entry, fetched by the "log_id" it is handed.
 */
public class MoneyListDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_list_details);
        ((TextView) findViewById(R.id.title_name)).setText("资金详情");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        JSONObject body = new JSONObject();
        try {
            // A missing extra gives null, and org.json's put with a null value removes the key, so
            // the request then carries no log_id at all.
            body.put("log_id", getIntent().getStringExtra("log_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/shop/money/detail", body.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Data data = response.data;
                show(R.id.tv_detail_money, data.money);
                // Each line gets a fixed label before the server value. For example, a title of X
                // shows as "类型：X"; a null field shows as the label followed by "null".
                show(R.id.tv_detail_title, "类型：" + data.title);
                show(R.id.tv_detail_time, "时间：" + data.time);
                show(R.id.tv_detail_intro, "说明：" + data.intro);
                show(R.id.tv_detail_id, "流水号：" + data.log_id);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the dialog is closed on failure. The views keep whatever the layout gave
                // them.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Looks the view up on every call. The id must name a TextView in activity_money_list_details,
     * or the cast fails.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
