package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Stand-in for the maker's client library: one page of a video list and the category's total.
 */
public class RespVideoBean extends RespCommon {

    private String total;
    private List<VideoInfoBean> rows;

    public String getTotal() {
        return total;
    }

    public List<VideoInfoBean> getRows() {
        return rows;
    }
}
