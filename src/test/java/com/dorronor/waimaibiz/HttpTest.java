/*
 * Checks each outcome of the app's request helper against the server from ServerTest: a reminder
 * reply the server accepts, one it refuses, one sent with an unknown token, one sent to an address
 * where nothing answers, and a multipart upload. The screen cases go through ReplyReminderActivity
 * and read the result from toasts, the activity's finishing state and the data the server stored.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.activity.ReplyReminderActivity;
import com.dorronor.waimaibiz.model.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.OrderRoutes;
import stubserver.ProductRoutes;

@RunWith(RobolectricTestRunner.class)
public class HttpTest extends ServerTest {

    /**
     * Opens the reply screen for one order, submits the text and waits for the reply request, so
     * the caller can assert right away.
     */
    private ReplyReminderActivity reply(String orderId, String text) {
        Intent intent = new Intent().putExtra("order_id", orderId);
        ReplyReminderActivity activity = Robolectric.buildActivity(ReplyReminderActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_reply_content)).setText(text);
        activity.findViewById(R.id.bt_keep).performClick();
        await();
        return activity;
    }

    private Map<String, String> reminderOrder() {
        // Returns the first order the server holds whose cui value is "1"; when there is none the
        // test fails here instead of going on with null.
        for (Map<String, String> order : server.module(OrderRoutes.class).orders) {
            if ("1".equals(order.get("cui"))) {
                return order;
            }
        }
        throw new AssertionError("no reminder order seeded");
    }

    @Test
    public void acceptedRequestReachesOnSuccess() {
        Map<String, String> order = reminderOrder();
        ReplyReminderActivity activity = reply(order.get("order_id"), "马上到");
        // The server's own order map is read back, so this proves the text reached the server and
        // not only that the screen reacted.
        assertEquals("马上到", order.get("reply"));
        assertEquals("催单回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedRequestShowsTheServersMessage() {
        ReplyReminderActivity activity = reply("no-such-order", "马上到");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownTokenGoesToLogin() {
        // A token the server does not know must send the screen to login and clear the kept token.
        App.getInstance().setTOKEN("not-a-token");
        ReplyReminderActivity activity = reply(reminderOrder().get("order_id"), "马上到");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(App.getInstance().getTOKEN());
    }

    @Test
    public void serverDownReachesOnFailure() {
        // Pointing the base address at port 1, where the server is not listening, makes the
        // connection itself fail.
        Api.BASE_URL_NOHTTP = "127.0.0.1:1";
        ReplyReminderActivity activity = reply(reminderOrder().get("order_id"), "马上到");
        assertEquals("网络异常！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fileDataSendsItsFileParts() throws Exception {
        byte[] photo = {1, 2, 3, 4, 5};
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), photo);
        RequestParams params = new RequestParams();
        params.addFormDataPart("id_photo", file);
        params.addFormDataPart("shop_photo", file);
        // A one-element array lets the anonymous callback hand back the response; if onSuccess
        // never runs, answer[0] stays null and the error check throws.
        final BizResponse[] answer = new BizResponse[1];
        HttpRequestUtil.requestFileData("bizshop/info/dianzhu", params, "{\"id_name\":\"李四\",\"id_number\":\"110101199001011234\"}",
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse response) {
                        answer[0] = response;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
        await();
        assertEquals("0", answer[0].error);
        Map<?, ?> verify = (Map<?, ?>) server.shop.get("verify");
        assertEquals("李四", verify.get("id_name"));
        // The server keys stored photos by the value it saved as id_photo, so this checks that the
        // uploaded bytes arrived unchanged.
        assertArrayEquals(photo, server.module(ProductRoutes.class).photos.get((String) verify.get("id_photo")));
    }
}
