package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;

/**
 * Stand-in for the maker's client library: the platform ad answer.
 */
public class RespPlatAdBean extends RespCommon {

    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
