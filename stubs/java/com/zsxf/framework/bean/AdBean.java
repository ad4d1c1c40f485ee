package com.zsxf.framework.bean;

import java.util.List;

/**
 * Stand-in for the maker's client library: one ad list.
 */
public class AdBean {

    private List<AdMaterialBean> dataList;

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }
}
