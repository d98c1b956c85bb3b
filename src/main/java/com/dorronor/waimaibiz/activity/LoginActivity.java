package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.widget.ClearEditText;

/**
 * The login screen under its older layout: its own views, the same login as NewLoginActivity.
 */
public class LoginActivity extends NewLoginActivity {

    ClearEditText etLoginUserName;
    EditText etLoginUserPwd;
    Button btLogin;
    TextView tvShop;
    TextView tvForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginActivity$$ViewBinder filled only this class's fields; the login reads these.
        cetPhone = etLoginUserName;
        cetPasswd = etLoginUserPwd;
        cbCheck = findViewById(R.id.cb_check);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_shop:
                openRegister();
                break;
            case R.id.tv_forget_password:
                openPage("page/forget");
                break;
        }
    }
}
