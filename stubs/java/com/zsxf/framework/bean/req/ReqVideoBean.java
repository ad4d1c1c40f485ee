package com.zsxf.framework.bean.req;

/**
 * Stand-in for the maker's client library: the video list request: one page of a category.
 */
public class ReqVideoBean extends ReqBase {

    private String categoryId;
    private String pageIndex;
    private String pageSize;
    private String videoType;
    private String orderBy;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
