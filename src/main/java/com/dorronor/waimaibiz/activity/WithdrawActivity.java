/*
 * Withdraws part of the shop's balance. onCreate parses the "money" extra into balance and shows
 * it. withdraw parses the typed amount and rejects non-numbers, zero or negative values, and
 * anything over the balance. It then posts the amount to biz/shop/money/withdraw, and on success
 * it broadcasts a refresh and closes.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Withdraws an amount of the balance handed in as "money". On success it posts
 * RefreshEvent("withdraw_ok") so the money screen reloads, and closes.
 */
public class WithdrawActivity extends BaseActivity {
    private EditText etMoney;
    /** What may be withdrawn; zero when the balance was not known yet. */
    private BigDecimal balance = BigDecimal.ZERO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ((TextView) findViewById(R.id.title_name)).setText("提现");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        try {
            // A missing extra makes new BigDecimal(null) throw NullPointerException, and text such
            // as "12元" throws NumberFormatException. Catching RuntimeException covers both and
            // leaves zero, so every positive amount is then refused.
            balance = new BigDecimal(getIntent().getStringExtra("money"));
        } catch (RuntimeException e) {
            balance = BigDecimal.ZERO;
        }
        ((TextView) findViewById(R.id.tv_withdraw_balance)).setText("可提现余额：" + balance.toPlainString() + "元");
        etMoney = findViewById(R.id.et_withdraw_money);
        findViewById(R.id.bt_withdraw).setOnClickListener(v -> withdraw());
    }

    private void withdraw() {
        BigDecimal amount;
        try {
            // Empty input also throws NumberFormatException, which is why the prompt asks for an
            // amount.
            amount = new BigDecimal(etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请输入提现金额");
            return;
        }
        // signum covers both cases, so 0, 0.00 and -5 are all refused here.
        if (amount.signum() <= 0) {
            ToastUtil.show(this, "提现金额须大于0");
            return;
        }
        // compareTo ignores scale: with a balance of 10, an amount of 10.0 passes and 10.01 is
        // refused.
        if (amount.compareTo(balance) > 0) {
            ToastUtil.show(this, "提现金额不能大于可提现余额");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // toPlainString writes the amount without an exponent; for example, typed 1E+2 is sent
            // as "100".
            body.put("money", amount.toPlainString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/shop/money/withdraw", body.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(WithdrawActivity.this, "提现申请已提交");
                // Posted before finish so subscribers listening for "withdraw_ok" can reload.
                EventBus.getDefault().post(new RefreshEvent("withdraw_ok"));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
