package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: the ad list request, looked up by {@code code}.
 */
public class ReqGetAdListBean extends ReqBase {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
