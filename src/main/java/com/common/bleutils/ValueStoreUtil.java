package com.common.bleutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorronor.waimaibiz.MyApplication;

/**
 * Small settings kept across restarts (the printer and order switches): Boolean and String values
 * in the app's SharedPreferences, read back with the type they were stored with.
 */
public class ValueStoreUtil {
    private static final String PREFS = "value_store";
    private static final ValueStoreUtil INSTANCE = new ValueStoreUtil();

    private ValueStoreUtil() {
    }

    public static ValueStoreUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The stored Boolean or String, or null when the key was never stored.
     */
    public Object getValue(String key) {
        return prefs().getAll().get(key);
    }

    /**
     * Stores a Boolean or a String; null removes the key.
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("only Boolean or String: " + key);
        }
        editor.apply();
    }

    private SharedPreferences prefs() {
        return MyApplication.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
