package com.zaltevio.soundwave.gpt;

/**
 * A chat request, as the endpoint takes it.
 */
public class RequestBean {

    private RequestDataBean data;

    public void setData(RequestDataBean data) {
        this.data = data;
    }
}
