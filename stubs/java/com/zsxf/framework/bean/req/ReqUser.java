package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: the user info request, looked up by {@code token}.
 */
public class ReqUser extends ReqBase {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
