package com.anythink.core.api;

/**
 * Plain stand-in for the AnyThink (TopOn) ad SDK (an ad service is not rebuilt): it never has an ad to show. This is the no-fill answer.
 */
public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
