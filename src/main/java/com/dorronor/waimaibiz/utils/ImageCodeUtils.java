/*
 * Opens a focusable popup centred on the screen. It fetches a freshly drawn code picture for the
 * mobile number read from the screen's et_mobile field, and hands the typed code to the listener
 * after closing the popup. The HTTP call completes on OkHttp's threads, so each view or toast
 * update is posted to the main looper through the shared handler.
 */
package com.dorronor.waimaibiz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A popup showing the image code the server draws for the mobile typed in the screen's
 * @id/et_mobile; a tap on the picture draws a new one, and the typed code goes to the listener.
 */
public class ImageCodeUtils {
    private final Context context;
    private final SendSmsCodeListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface SendSmsCodeListener {
        void sendSmsCode(String imageCode);
    }

    public ImageCodeUtils(Context context, SendSmsCodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showImageCodePopupWindow(View anchor) {
        // Searches from the anchor's root view. When no et_mobile is found, the picture is
        // requested with an empty mobile.
        TextView mobileView = anchor.getRootView().findViewById(R.id.et_mobile);
        final String mobile = mobileView == null ? "" : mobileView.getText().toString().trim();
        View content = LayoutInflater.from(context).inflate(R.layout.popup_image_code, null);
        final ImageView image = content.findViewById(R.id.iv_image_code);
        final EditText code = content.findViewById(R.id.et_image_code);
        // The final true makes the popup focusable so the code field can take keyboard input. With
        // the transparent background and outside touches enabled, a tap outside closes it.
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        // Each new picture reuses the mobile captured when the popup opened, so later edits to
        // et_mobile are not seen.
        image.setOnClickListener(v -> load(image, mobile));
        content.findViewById(R.id.bt_image_code_confirm).setOnClickListener(v -> {
            String typed = code.getText().toString().trim();
            // A blank entry keeps the popup open with a hint toast and does not call the listener.
            if (TextUtils.isEmpty(typed)) {
                ToastUtil.show(context, "请输入图形验证码");
                return;
            }
            popup.dismiss();
            listener.sendSmsCode(typed);
        });
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        load(image, mobile);
    }

    /**
     * Fetches a newly drawn picture of the code; each fetch makes the server draw a new code.
     */
    private void load(final ImageView image, String mobile) {
        HttpUrl url = HttpUrl.get("http://" + Api.BASE_URL_NOHTTP + "/magic/verify").newBuilder()
                .addQueryParameter("mobile", mobile).build();
        HttpRequestUtil.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> ToastUtil.show(context, "网络异常！"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes;
                try {
                    // The body is read fully and the response is closed in finally, so the
                    // connection is released even when reading throws.
                    bytes = response.body().bytes();
                } finally {
                    response.close();
                }
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                main.post(() -> image.setImageBitmap(bitmap));
            }
        });
    }
}
