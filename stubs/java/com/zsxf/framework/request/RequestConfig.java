package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

/**
 * Stand-in for the maker's client library: asks the backend for the config values stored under the request's keyword.
 */
public class RequestConfig {

    public static void getData(ReqConfig bean, StringCallback callback) {
        Backend.post("config", bean, callback);
    }
}
