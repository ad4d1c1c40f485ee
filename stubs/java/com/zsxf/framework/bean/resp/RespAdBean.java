package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.RespCommon;

/**
 * Stand-in for the maker's client library: the ad list answer.
 */
public class RespAdBean extends RespCommon {

    private AdBean data;

    public AdBean getData() {
        return data;
    }
}
