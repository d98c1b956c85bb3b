package com.dorronor.waimaibiz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.dorronor.waimaibiz.model.Api;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/**
 * Starts the stand-in server on a free port, points the app at it and logs the seed account in.
 */
public abstract class ServerTest {
    public static final String SEED_MOBILE = "13800138000";
    public static final String SEED_PASSWORD = "123456";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops clicks until a runnable it posts has run; one that an earlier test
        // left unrun (its view detached) would silence every click of this test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(0);
        Api.BASE_URL_NOHTTP = "127.0.0.1:" + server.port();
        Api.IDENTIFY = server.url("page/identify");
        login();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Keeps the token a login of the seed account gives, as the login screen does.
     */
    protected void login() {
        Api.TOKEN = server.newToken(SEED_MOBILE);
        App.getInstance().setTOKEN(Api.TOKEN);
    }

    /**
     * Runs the main looper until no HTTP call is under way and every callback has run.
     */
    public static void await() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpRequestUtil.CLIENT.dispatcher().runningCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (HttpRequestUtil.CLIENT.dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("an HTTP call did not end");
    }
}
