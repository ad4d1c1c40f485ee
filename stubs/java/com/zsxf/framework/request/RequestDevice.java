package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqDevice;

/**
 * Stand-in for the maker's client library: asks the backend to register the request's device number.
 */
public class RequestDevice {

    public static void addDevice(ReqDevice bean, StringCallback callback) {
        Backend.post("device/add", bean, callback);
    }
}
