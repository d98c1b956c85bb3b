/*
 * Fetches the three agreement links with biz/shop/shop/protocol the first time getContent is
 * called. It publishes them as a ProtocolModel in a LiveData that every later call returns
 * unchanged, so observers receive the value once it arrives.
 */
package com.dorronor.waimaibiz.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;

/**
 * Loads the agreement links from the server once, when first asked for, and publishes them.
 */
public class MyProtocolViewModel extends ViewModel {
    /**
     * Null until the first getContent call. Creating it marks the request as sent, so later calls
     * send no request, even after a failure.
     */
    private MutableLiveData<ProtocolModel> content;

    public MutableLiveData<ProtocolModel> getContent() {
        if (content == null) {
            content = new MutableLiveData<>();
            HttpRequestUtil.httpRequest("biz/shop/shop/protocol", "{}", new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse response) {
                    Data data = response.data;
                    if (data != null) {
                        content.setValue(new ProtocolModel(data.privacy_policy, data.privacy_protocol, data.protocol));
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
        return content;
    }
}
