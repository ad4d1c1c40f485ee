package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: the config request; the backend answers with the value under {@code keyword}.
 */
public class ReqConfig extends ReqBase {

    private String keyword;
    private String deviceNo;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
