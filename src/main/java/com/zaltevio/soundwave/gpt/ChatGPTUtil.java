package com.zaltevio.soundwave.gpt;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Sends a chat request to the chat endpoint, whose address is the system property
 * {@code soundwave.chat.url} (by default the stand-in endpoint on this machine).
 */
public class ChatGPTUtil {

    public static final String URL_PROPERTY = "soundwave.chat.url";

    public static void chatData(RequestBean bean, StringCallback callback) {
        OkHttpUtils.postString()
                .url(System.getProperty(URL_PROPERTY, "http://127.0.0.1:8686/chat"))
                .content(new Gson().toJson(bean))
                .build()
                .execute(callback);
    }
}
