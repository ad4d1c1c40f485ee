package com.zsxf.framework.ad;

/**
 * Stand-in for the maker's client library: how an ad request ends.
 */
public interface AdCallBackListener {

    void success(String s);

    void fail(String s);

    void error(String erromsg);

    void close(String s);

    void onTimeout(String s);
}
