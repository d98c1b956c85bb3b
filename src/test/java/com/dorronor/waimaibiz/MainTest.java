/*
 * Covers MainActivity's start-up redirect, its tab switching and its update check against the
 * server from ServerTest. Tests other than the first rely on a token already being set before they
 * run.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.biz.httputils.App;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.fragment.MineFragment;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopRoutes;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends ServerTest {

    @Test
    public void launcherWithoutTokenOpensLogin() {
        // With no token, MainActivity forwards to login at once and finishes itself.
        App.getInstance().setTOKEN(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void launcherWithTokenShowsTheTabsSwitchedByTheBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        // No started activity means the kept token was accepted and the launcher stayed open.
        assertNull(shadowOf(main).getNextStartedActivity());
        Fragment shown = visible(main);
        assertTrue(shown instanceof OrderMangerFragment);
        main.findViewById(R.id.tab_mine).performClick();
        await();
        assertTrue(visible(main) instanceof MineFragment);
        // The order tab is hidden, not removed, so the same fragment instance can report isHidden.
        assertTrue(shown.isHidden());
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
        assertFalse(main.findViewById(R.id.tab_order_manager).isSelected());
    }

    @Test
    public void upDataOffersANewerVersion() {
        // The server's newest version is set one above this build, so a build with code 5 is
        // offered 6.
        server.module(ShopRoutes.class).newestVersionCode = BuildConfig.VERSION_CODE + 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.upData(true);
        await();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Button download = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        download.performClick();
        await();
        Intent view = shadowOf(main).getNextStartedActivity();
        // The download button hands the APK address to whatever handles ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url("download/waimaibiz.apk"), view.getDataString());
    }

    @Test
    public void upDataSaysWhenNothingIsNewer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.upData(true);
        await();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // instanceof is false for null, so this passes both when no dialog was shown and when a
        // dialog of another kind was.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /**
     * Returns the first visible fragment of the activity, or null when none is visible, which
     * makes the callers' instanceof checks fail.
     */
    private static Fragment visible(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
