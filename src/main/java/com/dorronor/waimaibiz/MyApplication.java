/*
 * Process-wide state set up when the application starts: a static application context, Hawk for
 * stored values, and a weak reference to the most recently resumed activity, kept current by a
 * lifecycle callback.
 */
package com.dorronor.waimaibiz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs; other classes read it statically.
     */
    public static Context context;
    /**
     * Weak, so a finished screen can still be collected. It starts empty, so currentActivity
     * returns null until a screen resumes.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Keep the screen on while set; MineFragment's switch writes it and BaseActivity applies it.
     */
    public boolean keepScreenLongLight = true;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Must run before any Hawk read, such as the token read in MainActivity's onCreate;
        // Application.onCreate runs before any activity is created.
        Hawk.init(this).build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only resuming updates it; pausing or destroying a screen doesn't clear it.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The screen in front, or null when none has resumed yet.
     */
    public static Activity currentActivity() {
        return current.get();
    }
}
