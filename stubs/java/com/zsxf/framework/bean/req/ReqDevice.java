package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: the device registration request.
 */
public class ReqDevice extends ReqBase {

    private String deviceNo;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
