/*
 * Static helpers used by the screens: ending a login and returning to the login screen, loading
 * images through Glide, checking a mobile number, building the version label, opening the dialer
 * and parsing integers leniently.
 */
package com.dorronor.waimaibiz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.biz.httputils.App;
import com.bumptech.glide.Glide;
import com.dorronor.waimaibiz.BuildConfig;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.model.Api;

public class Utils {

    /**
     * Forgets the login and opens the login screen in place of every screen behind it.
     */
    public static void goLogin(Activity activity) {
        // Both token copies are cleared before the null check, so a null activity still ends the
        // login but opens nothing.
        Api.TOKEN = null;
        App.getInstance().setTOKEN(null);
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the login screen the root of a fresh task, so
        // Back from it leaves the app instead of returning to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void setImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setLocalImg(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String mobile) {
        // matches needs the whole string to fit the pattern, so "12345678901" passes while a
        // leading "+86", a space or a 10-digit number fails.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static String getVersion() {
        return "V" + BuildConfig.VERSION_NAME;
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialer; NEW_TASK lets a context that is not
        // an activity start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 0 for null or anything that is not a whole number.
     */
    public static int parseInt(String s) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12; null throws NullPointerException
            // at trim and "12a" throws NumberFormatException, and both are RuntimeExceptions
            // caught below.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
