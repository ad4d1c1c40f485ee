package com.zsxf.framework.bean;

/**
 * Stand-in for the maker's client library: one item of an ad list.
 */
public class AdMaterialBean {

    private String coverImage;
    private String title;
    private String views;
    private String materialDesc;
    private String link;

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getLink() {
        return link;
    }
}
