package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

/**
 * Stand-in for the maker's client library: asks the backend for the platform ad of the request's type and position.
 */
public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean bean, StringCallback callback) {
        Backend.post("ad/plat", bean, callback);
    }
}
