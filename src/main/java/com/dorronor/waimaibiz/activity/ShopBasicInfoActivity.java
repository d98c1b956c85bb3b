/*
 * Shows the shop's name, picture, open status and verification state from biz/shop/shop/info, and
 * links to identity verification and the albums. load runs once in onCreate and again whenever a
 * RefreshEvent with message "shop_set" arrives on the main thread. Its answer fills the views and
 * the verify field, which the identity-verification row passes on. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so the subscription lasts exactly as long as
 * the activity.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Verify;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The shop's basic info from biz/shop/shop/info, with the ways to its identity verification and
 * its albums. Reloads when the verification is saved ("shop_set").
 */
public class ShopBasicInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivFace;
    private TextView tvName;
    private TextView tvStatus;
    private TextView tvVerify;
    /**
     * The verification of the last answer; null until the info has loaded.
     */
    private Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_basic_info);
        ((TextView) findViewById(R.id.title_name)).setText("基本信息");
        ivFace = findViewById(R.id.iv_basic_face);
        tvName = findViewById(R.id.tv_basic_shop_name);
        tvStatus = findViewById(R.id.tv_basic_status);
        tvVerify = findViewById(R.id.tv_basic_verify);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.ll_identity_verify).setOnClickListener(this);
        findViewById(R.id.ll_album_manager).setOnClickListener(this);
        EventBus.getDefault().register(this);
        load();
    }

    /**
     * Each call shows the progress dialog again. All three callback paths dismiss it.
     */
    private void load() {
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Data data = response.data;
                tvName.setText(data.shop_title);
                // Concatenating with "" means a null face is passed on as the text "null" rather
                // than as null.
                Utils.setImg(ShopBasicInfoActivity.this, ivFace, "" + data.face);
                // Only yy_status exactly "1" counts as open. Anything else, null included, shows
                // the closed string.
                tvStatus.setText("1".equals(data.yy_status) ? R.string.营业中 : R.string.打烊中);
                // A null verify is replaced by an empty Verify. After any successful load the
                // field is therefore non-null, and the verification row opens its screen.
                verify = data.verify == null ? new Verify() : data.verify;
                // Same rule as the status: only "1" reads as verified.
                tvVerify.setText("1".equals(verify.verify) ? "已认证" : "未认证");
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(ShopBasicInfoActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        // Any other message, such as "withdraw_ok", is ignored here.
        if ("shop_set".equals(event.getmMsg())) {
            load();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.ll_identity_verify) {
            // verify is still null before the first load succeeds, so a wait prompt is shown
            // instead of opening the screen.
            if (verify == null) {
                ToastUtil.show(this, getString(R.string.请稍等));
                return;
            }
            // putExtra with an object needs Verify to be Parcelable or Serializable.
            startActivity(new Intent(this, IdentityVerifyActivity.class).putExtra("verify", verify));
        } else if (id == R.id.ll_album_manager) {
            startActivity(new Intent(this, AlbumManagerActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no refresh is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
