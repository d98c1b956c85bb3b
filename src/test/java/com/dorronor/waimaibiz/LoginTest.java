package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.biz.httputils.App;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.LoginActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.activity.RegisterActivity;
import com.dorronor.waimaibiz.model.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.AccountRoutes;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {
    private static final String NEW_MOBILE = "13900001111";

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits after every click, so any request the click sends has finished before the caller
     * asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        await();
    }

    /**
     * Builds a fresh login screen and fills in phone, password and the agreement box without
     * pressing login.
     */
    private NewLoginActivity fillLogin(String mobile, String passwd, boolean agree) {
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(a, R.id.cet_phone, mobile);
        type(a, R.id.cet_passwd, passwd);
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(agree);
        return a;
    }

    @Test
    public void loginOpensMainAndKeepsToken() {
        String before = App.getInstance().getTOKEN();
        NewLoginActivity a = fillLogin(SEED_MOBILE, SEED_PASSWORD, true);
        click(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String token = App.getInstance().getTOKEN();
        // The token must change, which shows it came from this login and not from the one already
        // in place.
        assertNotEquals(before, token);
        assertEquals(token, Api.TOKEN);
        // The server maps the new token back to the seeded account.
        assertEquals(SEED_MOBILE, server.mobileOf(token));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginRefusals() {
        // Each row is mobile, password, agreement ("1" means ticked) and the expected toast. Each
        // row builds its own screen, and since every expected text differs, a row that shows no
        // toast of its own still fails on the previous row's text.
        String[][] cases = {
                {"", SEED_PASSWORD, "1", "手机号为空"},
                {SEED_MOBILE, "", "1", "密码为空"},
                {SEED_MOBILE, SEED_PASSWORD, "0", "请先阅读并同意用户协议和隐私政策"},
                {SEED_MOBILE, "654321", "1", "密码错误"},
                {"13700000000", SEED_PASSWORD, "1", "账号不存在"}};
        for (String[] c : cases) {
            NewLoginActivity a = fillLogin(c[0], c[1], c[2].equals("1"));
            click(a, R.id.btn_login);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // No refusal may start another screen.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void olderLoginScreenUsesTheSameLogin() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so the later check sees only what
        // the login starts.
        click(a, R.id.tv_shop);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        type(a, R.id.et_login_user_name, SEED_MOBILE);
        type(a, R.id.et_login_user_pwd, SEED_PASSWORD);
        click(a, R.id.bt_login);
        // The first press is made with the agreement unticked, so the same credentials are refused
        // until the box is set.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(true);
        click(a, R.id.bt_login);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesOpenInTheWebScreen() {
        // Empty fields and an unticked box show that the page links need none of the login input.
        NewLoginActivity a = fillLogin("", "", false);
        click(a, R.id.p_yinsi);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url("page/privacy"), page.getStringExtra("url"));
        click(a, R.id.tv_forget_pwd);
        assertEquals(server.url("page/forget"), shadowOf(a).getNextStartedActivity().getStringExtra("url"));

        // The passed URL ends in a space and the loaded one must not, so the web screen has to
        // trim it before loading.
        IdentifyWebViewActivity web = Robolectric.buildActivity(IdentifyWebViewActivity.class,
                page.putExtra("url", server.url("page/about.html "))).setup().get();
        assertEquals(server.url("page/about.html"),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(web, R.id.title_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void countdownDisablesTheButtonForAMinute() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button button = a.findViewById(R.id.bt_obtain_code);
        type(a, R.id.et_mobile, NEW_MOBILE);
        click(a, R.id.bt_obtain_code);
        assertFalse(button.isEnabled());
        assertEquals("60秒后重新获取", button.getText().toString());
        // idleFor moves the main looper's clock forward and runs the delayed callbacks that fall
        // due, so 45 seconds leave 60 − 45 = 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("15秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        // The remaining 15 seconds end the countdown, which enables the button again and restores
        // its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    /**
     * Types the code into the image-code popup that the last request opened, and confirms it.
     */
    private void answerImageCode(RegisterActivity a, String code) {
        // Popups are tracked by the application, so the latest one is taken from there rather than
        // from the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A drawable on the image view shows that the code image was loaded before the answer is
        // typed.
        assertNotNull(((ImageView) popup.getContentView().findViewById(R.id.iv_image_code)).getDrawable());
        ((EditText) popup.getContentView().findViewById(R.id.et_image_code)).setText(code);
        popup.getContentView().findViewById(R.id.bt_image_code_confirm).performClick();
        assertFalse(popup.isShowing());
        await();
    }

    @Test
    public void signUpThroughSmsAndImageCode() {
        AccountRoutes account = server.module(AccountRoutes.class);
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_mobile, NEW_MOBILE);
        click(a, R.id.bt_obtain_code);
        // The server records every SMS code it sends per mobile, so the test reads codes it never
        // sees on screen.
        String first = account.smsCodes.get(NEW_MOBILE);
        assertEquals(6, first.length());

        // a second request wants the image code; a wrong one is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(a, R.id.bt_obtain_code);
        // The answer is picked to differ from the server's code: "1111" when that code is "0000",
        // otherwise "0000".
        answerImageCode(a, "0000".equals(account.imageCodes.get(NEW_MOBILE)) ? "1111" : "0000");
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("图形验证码错误"));
        // A refused image code must not send a new SMS, so the stored code is unchanged.
        assertEquals(first, account.smsCodes.get(NEW_MOBILE));

        click(a, R.id.bt_obtain_code);
        answerImageCode(a, account.imageCodes.get(NEW_MOBILE));
        assertEquals("请稍等", ShadowToast.getTextOfLatestToast());
        String sms = account.smsCodes.get(NEW_MOBILE);

        type(a, R.id.et_password, "abc123");
        click(a, R.id.ll_register);
        // The same choice picks a six-digit code that is sure to differ from the real one.
        type(a, R.id.et_verify_code, sms.equals("000000") ? "111111" : "000000");
        click(a, R.id.bt_commit);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.et_verify_code, sms);
        click(a, R.id.bt_commit);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Api.IDENTIFY, next.getStringExtra("url"));
        // Registration also logs the new account in, so the kept token belongs to NEW_MOBILE.
        assertEquals(NEW_MOBILE, server.mobileOf(App.getInstance().getTOKEN()));
        assertEquals("abc123", account.passwords.get(NEW_MOBILE));
    }
}
