/*
 * Holds the fields of one ad request; only type, platform and the two flags have setters.
 */
package com.zsxf.framework.ad;

/**
 * Stand-in for the maker's client library: the platform ad the backend names, handed on as the
 * ad request.
 */
public class ReqAdParamBean {

    private String adType;
    private String adPlatform;
    private String adAppId;
    private String adKey;
    private String adCodeId;
    private String adSetting;
    private String remark;
    private boolean reqPermission;
    private boolean downloadPopup;

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getAdSetting() {
        return adSetting;
    }

    public String getRemark() {
        return remark;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }
}
