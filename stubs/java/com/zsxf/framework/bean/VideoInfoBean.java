package com.zsxf.framework.bean;

/**
 * Stand-in for the maker's client library: one row of a video (or article) list.
 */
public class VideoInfoBean {

    private String title;
    private String link;
    private String coverImage;
    private String keywords;
    private String duration;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getDuration() {
        return duration;
    }
}
