package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

/**
 * Stand-in for the maker's client library: asks the backend for the ad list stored under the request's code.
 */
public class RequestGetAdList {

    public static void getData(ReqGetAdListBean bean, StringCallback callback) {
        Backend.post("ad/list", bean, callback);
    }
}
