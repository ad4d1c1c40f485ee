package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Part of the stand-in for the maker's client library (not to be had): where the backend is, and
 * how a request reaches it. The address is the system property {@code soundwave.backend.url}, by
 * default the backend stand-in on this machine ({@code com.zsxf.server.BackendServer}).
 */
public final class Backend {

    public static final String URL_PROPERTY = "soundwave.backend.url";

    private Backend() {
    }

    public static String url(String path) {
        return System.getProperty(URL_PROPERTY, "http://127.0.0.1:8686") + "/" + path;
    }

    /** Posts the bean as JSON; the callback gets the body on the main thread. */
    public static void post(String path, Object bean, StringCallback callback) {
        OkHttpUtils.postString().url(url(path)).content(new Gson().toJson(bean)).build().execute(callback);
    }
}
