/*
 * A process-wide singleton that reads and writes the login token through Hawk; setting null
 * deletes the stored entry instead of storing null.
 */
package com.biz.httputils;

import com.orhanobut.hawk.Hawk;

/**
 * Holds the login token; Hawk keeps it across restarts.
 */
public class App {
    private static final String KEY_TOKEN = "token";
    private static final App INSTANCE = new App();

    public static App getInstance() {
        return INSTANCE;
    }

    public String getTOKEN() {
        return Hawk.get(KEY_TOKEN);
    }

    public void setTOKEN(String token) {
        if (token == null) {
            Hawk.delete(KEY_TOKEN);
        } else {
            Hawk.put(KEY_TOKEN, token);
        }
    }
}
