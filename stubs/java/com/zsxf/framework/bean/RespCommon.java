package com.zsxf.framework.bean;

/**
 * Stand-in for the maker's client library: the code every backend answer carries ("0" is
 * success).
 */
public class RespCommon {

    private String code;

    public String getCode() {
        return code;
    }
}
