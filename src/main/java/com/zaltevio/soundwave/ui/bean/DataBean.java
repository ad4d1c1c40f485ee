/*
 * Immutable item whose fields are all set by the constructor; only the cover and the title have
 * getters, which ImageTitleAdapter reads for each banner page.
 */
package com.zaltevio.soundwave.ui.bean;

/**
 * An item of the car list's banner.
 */
public class DataBean {

    private final String coverImage;
    private final String title;
    private final String views;
    private final String materialDesc;
    private final String link;

    public DataBean(String coverImage, String title, String views, String materialDesc, String link) {
        this.coverImage = coverImage;
        this.title = title;
        this.views = views;
        this.materialDesc = materialDesc;
        this.link = link;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }
}
