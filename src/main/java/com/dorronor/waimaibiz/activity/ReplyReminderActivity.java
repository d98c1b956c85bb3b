/*
 * Lets a merchant answer a customer's reminder about an order. The order_id comes from the
 * launching Intent. Picking one of two radio buttons restyles both buttons and puts the matching
 * preset text into the reply field, which can still be edited. Save sends order_id and the trimmed
 * reply to biz/waimai/order/cui_reply, then shows a toast and finishes once a response arrives.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyReminderActivity extends BaseActivity {

    ImageView titleBack;
    TextView titleName;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioGroup radioGroup;
    Button btKeep;
    EditText etReplyContent;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_reminder);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // This is null when the extra is missing. Android's JSONObject.put drops a key whose value
        // is null, so the request would then carry no order_id.
        order_id = intent.getStringExtra("order_id");

        titleName.setText(R.string.回复催单);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The selected button gets the orange background with white text, and the other
                // goes back to white with the normal text color. Choosing a button replaces
                // whatever the user had typed in the reply field.
                switch (checkedId) {
                    case R.id.rb_one:
                        rbOne.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbTwo.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.你的外卖已送出请留意电话);
                        break;
                    case R.id.rb_two:
                        rbTwo.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbOne.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.不好意思马上送到);
                        break;
                }
            }
        });
    }


    /**
     * The progress dialog is shown before the call and dismissed first in both callbacks.
     */
    public void request(String url, String order_id, String reply) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
            jsonObject.put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(ReplyReminderActivity.this);
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // onSuccess does not look at bizResponse.error. Any response that reaches it shows
                // the success toast and closes the screen.
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ReplyReminderActivity.this,getString(R.string.催单回复成功));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the dialog closes with no message, and the screen stays open so the
                // user can press save again.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.daochaoren.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_keep://保存
                // Because the text is trimmed, a reply made only of spaces counts as empty and is
                // rejected before any request.
                String replyContent = etReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtil.show(ReplyReminderActivity.this,getString(R.string.回复内容不能为空));
                    return;
                }
                request("biz/waimai/order/cui_reply", order_id, replyContent);
                break;
        }
    }
}
