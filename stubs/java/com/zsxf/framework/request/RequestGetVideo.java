package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

/**
 * Stand-in for the maker's client library: asks the backend for one page of the videos of the request's category.
 */
public class RequestGetVideo {

    public static void getData(ReqVideoBean bean, StringCallback callback) {
        Backend.post("video/list", bean, callback);
    }
}
