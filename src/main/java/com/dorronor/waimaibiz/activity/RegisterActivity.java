/*
 * Runs the merchant registration screen, where the user enters a mobile number, an SMS code and a
 * password, and must tick the agreement row before submitting. Getting a code checks the number
 * and posts it to magic/sendsms. If the reply asks for an image code, mHandler opens a popup, and
 * the code entered there is kept in imageCode and sent with a repeat request. A successful
 * registration stores the returned token in Api.TOKEN and App, opens IdentifyWebViewActivity on
 * Api.IDENTIFY, and finishes this screen. All view fields are filled by ButterKnife.bind in
 * onCreate before any click can arrive.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.utils.ImageCodeUtils;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.TimeCount;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    /**
     * Package-private so the generated view binder can assign and clear these fields directly.
     */
    TextView titleName;
    EditText etMobile;
    EditText etVerifyCode;
    EditText etPassword;
    Button btObtainCode;
    ImageView ivRegister;
    TextView tvProtocol;
    Button btCommit;
    /**
     * Agreement state. It starts false, so commit does nothing until the user taps the agreement
     * row.
     */
    private boolean isChecked = false;
    private TimeCount time;
    /**
     * Stays null until the image-code popup returns a code. Once set, it is never cleared and goes
     * with every later SMS request.
     */
    private String imageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because the binder looks the views up in the layout that
        // call inflated.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.外卖商家入驻);
        // Built once against btObtainCode and started only in sendSMS, after the server accepts a
        // code request.
        time = new TimeCount(60000, 1000, btObtainCode, RegisterActivity.this);

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case com.daochaoren.waimaibiz.R.id.title_back://返回
                finish();
                break;
            case R.id.bt_obtain_code://获取验证码
                sendVerifyCode();
                break;
            case R.id.bt_commit://提交
                // While the agreement is unticked, a tap on commit is ignored without any message.
                // Only the gray button background shows the user why.
                if (isChecked) {
                    String mobile = etMobile.getText().toString().trim();
                    String sms = etVerifyCode.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    // Checks run in order, and the first failure shows one toast and returns. For
                    // example, a password of "12345" passes the first two checks and stops at the
                    // length rule. A password of "  123456  " is trimmed to six characters and
                    // passes.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.手机号为空));
                        return;
                    }
                    if (TextUtils.isEmpty(sms)) {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.验证码为空));
                        return;
                    }
                    if (TextUtils.isEmpty(password) || password.length() < 6) {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.密码不小于6位));
                        return;
                    }
                    request("biz/account/setmobile", mobile, password, sms);
                }
                break;
            case R.id.ll_register://yonghuxieyi
                // Each tap flips the flag and swaps two things: the checkbox image and the commit
                // background, gray when unticked and blue when ticked.
                if (isChecked) {
                    isChecked = false;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_off_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_gray);
                } else {
                    isChecked = true;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_on_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_blu);
                }
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent();
                intent.setClass(this, IdentifyWebViewActivity.class);
                intent.putExtra("url", "http://" + Api.BASE_URL_NOHTTP + "/page/protocol");
                startActivity(intent);
                break;
        }
    }


    /**
     * 获取短信验证
     */
    public void sendVerifyCode() {
        // An empty number and a number rejected by Utils.isMobileNumber each stop here with their
        // own toast, so no request is sent.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(RegisterActivity.this, getString(R.string.手机号为空));
            return;
        }
        if (!Utils.isMobileNumber(mobile)) {
            ToastUtil.show(RegisterActivity.this, getString(R.string.手机号长度为11位));
            return;
        }
        sendSMS("magic/sendsms", mobile);
    }

    /**
     * Sends the SMS code request. img_code is added only once imageCode is non-null.
     */
    public void sendSMS(String url, final String mobile) {
        // If a put throws, the error is only printed and the request still goes out with whatever
        // keys were already added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            if (imageCode != null) {
                jsonObject.put("img_code", imageCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // error "0" means accepted. sms_code "1" means the server wants an image code
                // first, so the popup is shown through mHandler instead of starting the countdown.
                if (bizResponse.error.equals("0")) {
                    if (bizResponse.data.sms_code.equals("1")) {
                        Message message = Message.obtain();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    } else {
                        // The countdown on the obtain button starts only on this path, when the
                        // server accepted the number and asked for no image code.
                        time.start();
                        ToastUtil.show(RegisterActivity.this, getString(R.string.请稍等));
                    }
                } else {
                    ToastUtil.show(RegisterActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code and message are ignored, and the user sees the same generic
                // network toast every time.
                ToastUtil.show(RegisterActivity.this, "网络异常！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });

    }


    /**
     * 注册接口
     */
    public void request(String url, String mobile, final String passwd, final String sms) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("passwd", passwd);
            jsonObject.put("sms", sms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog opened here is dismissed as the first step of both onSuccess and
        // onFailure.
        ProgressDialogUtil.showProgressDialog(RegisterActivity.this);
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                if (bizResponse.error.equals("0")) {
                    ToastUtil.show(RegisterActivity.this, getString(R.string.注册成功));
                    // The token is written to the static Api.TOKEN and saved through App, so later
                    // requests can use it.
                    Api.TOKEN = bizResponse.data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", Api.IDENTIFY);
                    startActivity(intent);
                    // Finishing after startActivity takes the registration screen off the back
                    // stack.
                    finish();
                } else {
                    ToastUtil.show(RegisterActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the dialog closes and no message is shown, so the user stays on the
                // form.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }

    /**
     * The popup is anchored to R.id.layout. Its callback saves the entered code and resends the
     * request through sendVerifyCode, which trims and checks the mobile field again.
     */
    private void showImagePopupWindow() {
        ImageCodeUtils utils=new ImageCodeUtils(RegisterActivity.this, new ImageCodeUtils.SendSmsCodeListener() {
            @Override
            public void sendSmsCode(String code) {
                imageCode=code;
                sendVerifyCode();
            }
        });
        utils.showImageCodePopupWindow(findViewById(R.id.layout));
    }


    /**
     * This Handler is created with the activity, on the main thread, so the popup requested from
     * the HTTP callback is opened on that thread. Only what == 1 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    showImagePopupWindow();
                    break;
            }
        }
    };
}
