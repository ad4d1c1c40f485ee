package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

/**
 * Stand-in for the maker's client library: asks the backend for the user who holds the request's token.
 */
public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser bean, StringCallback callback) {
        Backend.post("user/info", bean, callback);
    }
}
