package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.utils.Utils;

public abstract class HttpRequestCallback {
    public abstract void onSuccess(BizResponse response);

    public abstract void onFailure(int code, String msg);

    /**
     * The server no longer knows the token: back to the login screen from the screen in front.
     */
    public void goLogin() {
        Utils.goLogin(MyApplication.currentActivity());
    }
}
