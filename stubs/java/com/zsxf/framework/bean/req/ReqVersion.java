package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: the latest-version request of one app.
 */
public class ReqVersion extends ReqBase {

    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
