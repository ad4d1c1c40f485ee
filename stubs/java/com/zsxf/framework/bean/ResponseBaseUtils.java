package com.zsxf.framework.bean;

/**
 * Stand-in for the maker's client library: the backend stand-in sends its answers unwrapped, so
 * the body passes through.
 */
public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }
}
