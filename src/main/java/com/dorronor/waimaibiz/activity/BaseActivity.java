/*
 * A base screen that adds or clears the window's keep-screen-on flag from the application's
 * keepScreenLongLight field each time it resumes, so a change there takes effect the next time
 * each screen comes forward.
 */
package com.dorronor.waimaibiz.activity;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dorronor.waimaibiz.MyApplication;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        keepScreenLongLight();
    }

    /**
     * Keeps this window's screen on while MyApplication's keepScreenLongLight flag is set.
     */
    public void keepScreenLongLight() {
        if (((MyApplication) getApplicationContext()).keepScreenLongLight) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
