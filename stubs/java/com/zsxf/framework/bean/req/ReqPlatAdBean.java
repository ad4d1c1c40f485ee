package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: the platform ad request, looked up by {@code adType} and {@code adPosition}.
 */
public class ReqPlatAdBean extends ReqBase {

    private String adType;
    private String adPosition;
    private String adsenseCode;
    private String deviceNo;

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdsenseCode(String adsenseCode) {
        this.adsenseCode = adsenseCode;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
