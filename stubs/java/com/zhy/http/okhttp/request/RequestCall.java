package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' RequestCall: posts the body as JSON and hands the body of a successful
 * answer, or the failure, to the callback on the main thread.
 */
public class RequestCall {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final String content;

    public RequestCall(String url, String content) {
        this.url = url;
        this.content = content;
    }

    public void execute(StringCallback callback) {
        // This stub always posts the body as JSON, whereas okhttputils' postString sends it as
        // plain text unless a media type is set on the builder.
        Request request = new Request.Builder().url(url).post(RequestBody.create(content, JSON)).build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    String body = response.body().string();
                    OkHttpUtils.runOnMain(() -> callback.onResponse(body, 0));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
