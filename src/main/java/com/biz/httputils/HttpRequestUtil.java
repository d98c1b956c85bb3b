/*
 * Posts requests to the backend and turns each answer into one callback on the main thread.
 * httpRequest sends a JSON body and requestFileData a multipart form; both go through send, which
 * adds the stored token as a "token" header when there is one and enqueues the call on the shared
 * client. The answer is parsed into BizResponse: error "0" goes to onSuccess and ERROR_TOKEN to
 * goLogin. A failed call, a non-2xx status, an unreadable body, a missing error field or any other
 * error code goes to fail, which toasts the message and then calls onFailure.
 */
package com.biz.httputils;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the backend at "http://" + Api.BASE_URL_NOHTTP + "/" + api, carrying the login token,
 * and hands the parsed answer to the callback on the main thread.
 */
public class HttpRequestUtil {
    /**
     * The server's error for a token it does not know.
     */
    public static final String ERROR_TOKEN = "101";
    /**
     * Shared by every request here: connecting may take 10 seconds and each read 20; the other
     * timeouts keep OkHttp's defaults.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    /**
     * OkHttp runs the Callback on its own worker thread, so every callback method is posted
     * through this main-looper Handler before it can touch the caller's views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static void httpRequest(String api, String json, HttpRequestCallback callback) {
        send(api, RequestBody.create(JSON, json), callback);
    }

    /**
     * A multipart request: the JSON as the part "json", then the parts of the params.
     */
    public static void requestFileData(String api, RequestParams params, String json, HttpRequestCallback callback) {
        // Parts go in this order: the "json" part first, then every text param, then every file.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("json", json);
        for (Map.Entry<String, String> part : params.getTexts().entrySet()) {
            body.addFormDataPart(part.getKey(), part.getValue());
        }
        for (Map.Entry<String, File> part : params.getFiles().entrySet()) {
            File file = part.getValue();
            // Each file is sent as application/octet-stream whatever its kind, under its own file
            // name.
            body.addFormDataPart(part.getKey(), file.getName(), RequestBody.create(FILE, file));
        }
        send(api, body.build(), callback);
    }

    private static void send(String api, RequestBody body, final HttpRequestCallback callback) {
        Request.Builder request = new Request.Builder()
                .url("http://" + Api.BASE_URL_NOHTTP + "/" + api)
                .post(body);
        // Read from Hawk on each call, so a token saved after login applies to the next request;
        // without one the header is left off.
        String token = App.getInstance().getTOKEN();
        if (token != null) {
            request.header("token", token);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures and timeouts arrive here with no HTTP status, so -1 is
                // reported for them.
                fail(callback, -1, "网络异常！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BizResponse bizResponse;
                // A body Gson can't parse (it throws a RuntimeException) counts as no answer; the
                // response is closed in finally either way, and its status code stays readable
                // below.
                try {
                    bizResponse = GSON.fromJson(response.body().string(), BizResponse.class);
                } catch (RuntimeException e) {
                    bizResponse = null;
                } finally {
                    response.close();
                }
                // For example an HTTP 500, or a 200 whose JSON lacks "error", both reach onFailure
                // with the HTTP code (500 or 200) and the generic message.
                if (!response.isSuccessful() || bizResponse == null || bizResponse.error == null) {
                    fail(callback, response.code(), "网络异常！");
                    return;
                }
                // A final copy that the lambdas below can capture.
                final BizResponse answer = bizResponse;
                if ("0".equals(answer.error)) {
                    MAIN.post(() -> callback.onSuccess(answer));
                } else if (ERROR_TOKEN.equals(answer.error)) {
                    MAIN.post(callback::goLogin);
                } else {
                    // Any other server error reports its error string as the code, with the
                    // server's own message used for both the toast and the callback.
                    fail(callback, Utils.parseInt(answer.error), answer.message);
                }
            }
        });
    }

    /**
     * The toast shows before onFailure runs, so callers with an empty onFailure still show the
     * message to the user.
     */
    private static void fail(final HttpRequestCallback callback, final int code, final String message) {
        MAIN.post(() -> {
            ToastUtil.show(MyApplication.context, message);
            callback.onFailure(code, message);
        });
    }
}
