/*
 * Starts a local server on the port named in the waimaibiz.api property and points the app's base
 * address at it. It then launches MainActivity, and when that screen finishes after starting
 * another, builds the started one instead, so a launch without a login ends on the login screen.
 * Server replies are awaited before the screen is read, and the server is stopped in a finally
 * block even when a step throws.
 */
package com.dorronor.waimaibiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the stand-in server, then the manifest's launcher activity under
 * Robolectric; prints the texts the screen shows and saves target/shot.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    @Test
    public void start() throws Exception {
        String api = System.getProperty("waimaibiz.api", "127.0.0.1:8080");
        StubServer server = StubServer.start(Integer.parseInt(api.substring(api.lastIndexOf(':') + 1)));
        com.dorronor.waimaibiz.model.Api.BASE_URL_NOHTTP = api;
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.dorronor.waimaibiz", "com.dorronor.waimaibiz.activity.MainActivity");
            Activity activity = Robolectric.buildActivity(com.dorronor.waimaibiz.activity.MainActivity.class, launch).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only one redirect is followed; a screen that forwards again is not chased.
            if (activity.isFinishing() && next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            ServerTest.await();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/shot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/shot.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
