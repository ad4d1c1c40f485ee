package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: what every request names, the app and its version
 * and channel.
 */
public class ReqBase {

    private String appId;
    private String channelNumber;
    private String appCode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
