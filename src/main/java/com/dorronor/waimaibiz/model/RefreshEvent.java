package com.dorronor.waimaibiz.model;

/**
 * EventBus message telling a screen to reload; the text says which.
 */
public class RefreshEvent {
    private final String mMsg;

    public RefreshEvent(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
