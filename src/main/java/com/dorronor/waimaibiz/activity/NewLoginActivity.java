/*
 * Runs the login screen: checks the phone, password and agreement box, then posts them with the
 * push registration id to biz/account/login. On success it stores the returned token and moves on
 * to MainActivity. onViewClicked dispatches taps: the eye icon toggles password visibility, three
 * links open server pages in IdentifyWebViewActivity, and another opens RegisterActivity. The view
 * fields are assigned nowhere in this class, so ButterKnife.bind in onCreate must fill them before
 * any handler runs.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.widget.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login screen: phone, password and the agreement; logs in at the server, keeps the token
 * and opens MainActivity. Also leads to sign-up, the password-reset page and the agreements.
 */
public class NewLoginActivity extends BaseActivity {

    /**
     * None of these views is assigned in this class. They are filled by ButterKnife.bind and stay
     * null until onCreate has run it.
     */
    ClearEditText cetPhone;
    RelativeLayout rlPhone;
    EditText cetPasswd;
    ImageView ivExpress;
    RelativeLayout rlPasswd;
    Button btnLogin;
    TextView tvForgetPwd;
    TextView tvEnter;
    TextView pProtocol;
    TextView pYinsi;
    CheckBox cbCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from layoutId rather than a fixed id, so a subclass can show another
        // layout. That layout must keep the ids the handlers below use.
        setContentView(layoutId());
        // Binds with the binder of the runtime class, so a subclass binds its own views.
        ButterKnife.bind(this);
    }

    protected int layoutId() {
        return R.layout.activity_new_login;
    }

    /**
     * Dispatches on the tapped view's id. An id not listed here does nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_express:
                showPassword(!ivExpress.isSelected());
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_pwd:
                openPage("page/forget");
                break;
            case R.id.tv_enter:
                openRegister();
                break;
            case R.id.p_protocol:
                openPage("page/protocol");
                break;
            case R.id.p_yinsi:
                openPage("page/privacy");
                break;
        }
    }

    /**
     * The icon's selected state records whether the password is shown, which is why the eye case
     * passes its negation. Alpha is 1 when shown and 0.4 when hidden.
     */
    private void showPassword(boolean shown) {
        ivExpress.setSelected(shown);
        ivExpress.setAlpha(shown ? 1f : 0.4f);
        cetPasswd.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation is swapped.
        cetPasswd.setSelection(cetPasswd.length());
    }

    void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    void openPage(String path) {
        Intent intent = new Intent(this, IdentifyWebViewActivity.class);
        intent.putExtra("url", "http://" + Api.BASE_URL_NOHTTP + "/" + path);
        startActivity(intent);
    }

    /**
     * Reads cetPhone, cetPasswd and cbCheck, whichever screen filled them.
     */
    void login() {
        // Both inputs are trimmed, so a password of only spaces counts as empty and surrounding
        // spaces are not sent.
        String mobile = cetPhone.getText().toString().trim();
        String passwd = cetPasswd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(this, getString(R.string.手机号为空));
            return;
        }
        if (TextUtils.isEmpty(passwd)) {
            ToastUtil.show(this, "密码为空");
            return;
        }
        // The checks run in order, so the agreement prompt appears only once both phone and
        // password are filled in.
        if (!cbCheck.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意用户协议和隐私政策");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);
            json.put("passwd", passwd);
            // The device's JPush registration id is sent along with the credentials.
            json.put("register_id", JPushInterface.getRegistrationID(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/account/login", json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // The token is kept in two places: the static Api.TOKEN and the App instance. Both
                // are set before MainActivity starts.
                Api.TOKEN = response.data.token;
                App.getInstance().setTOKEN(Api.TOKEN);
                startActivity(new Intent(NewLoginActivity.this, MainActivity.class));
                // finish removes the login screen from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // HttpRequestUtil has shown the server's message.
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
