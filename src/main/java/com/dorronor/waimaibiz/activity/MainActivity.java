/*
 * The entry screen: without a stored token it hands over to login and stops. Otherwise it copies
 * the token to Api.TOKEN, publishes itself as instance, and builds four tab fragments that showTab
 * switches. A tab's fragment is added to fl_container on its first show and afterwards only shown
 * or hidden, so each keeps its views and state. upData asks the server for a newer build.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.BuildConfig;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.fragment.MineFragment;
import com.dorronor.waimaibiz.fragment.OrderListFragment;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;
import com.dorronor.waimaibiz.fragment.ShopManagerFragment;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

/**
 * The launcher: the login screen without a stored token, else the four tabs, switched by the
 * bottom bar with hide and show.
 */
public class MainActivity extends BaseActivity {
    /**
     * Set only after the token check passes. It is cleared on destroy only while it still points
     * here, so an older MainActivity closing doesn't wipe a newer one's value.
     */
    public static MainActivity instance;
    /**
     * Bar id i pairs with fragments[i]; showTab relies on that pairing.
     */
    private static final int[] TAB_IDS = {R.id.tab_order_manager, R.id.tab_order_list, R.id.tab_shop, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = App.getInstance().getTOKEN();
        // Null and empty both count as logged out; returning before setContentView leaves no tabs
        // built.
        if (TextUtils.isEmpty(token)) {
            Utils.goLogin(this);
            return;
        }
        Api.TOKEN = token;
        instance = this;
        setContentView(R.layout.activity_main);
        fragments[0] = new OrderMangerFragment();
        fragments[1] = new OrderListFragment();
        fragments[2] = new ShopManagerFragment();
        fragments[3] = new MineFragment();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A final copy of the loop index for the lambda.
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(tab));
        }
        showTab(0);
    }

    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only the current tab's bar item is selected.
            findViewById(TAB_IDS[i]).setSelected(i == tab);
            if (i == tab) {
                // A tab is added when first shown, so its views exist whenever it is hidden.
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.fl_container, fragments[i]);
                }
            } else if (fragments[i].isAdded() && !fragments[i].isHidden()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the change at once, so isAdded and isHidden are current when the next
        // tap arrives.
        transaction.commitNow();
    }

    /**
     * Asks the server for the newest version and offers its download when it is newer than this
     * build; with tell set, also says when this build is already the newest.
     */
    public void upData(final boolean tell) {
        HttpRequestUtil.httpRequest("magic/version", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // For example, a server version_code of 12 against build 11 opens the dialog; 11
                // or lower only toasts, and only when tell is set.
                if (Utils.parseInt(response.data.version_code) > BuildConfig.VERSION_CODE) {
                    final String url = response.data.download;
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("发现新版本 " + response.data.version_name)
                            .setPositiveButton("下载", (dialog, which) ->
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                            .setNegativeButton("取消", null)
                            .show();
                } else if (tell) {
                    ToastUtil.show(MainActivity.this, "已是最新版本");
                }
            }

            // HttpRequestUtil already toasts the failure, so nothing more is done here.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
