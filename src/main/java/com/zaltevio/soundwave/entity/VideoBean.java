/*
 * Entity that greenDAO maps to the VIDEO_BEAN table. Its fields become the table's columns in
 * declaration order: id first, then the seven text columns. Only VideoBeanDao reads and writes the
 * fields, through the getters and setters.
 */
package com.zaltevio.soundwave.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored video: one the user played ("history") or collected ("collect").
 */
@Entity
public class VideoBean {

    /**
     * Stays null until the row is inserted. A null id lets SQLite assign the row id,
     * VideoBeanDao.updateKeyAfterInsert copies that id back, and AUTOINCREMENT keeps ids of
     * deleted rows from being reused.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * CourseDetailActivity fills this from the intent extra "sourceId".
     */
    private String sourceId;
    private String sourceUrl;
    private String coverImage;
    private String sourceTitle;
    private String sourceKeywords;
    /**
     * Stored as text exactly as the intent extra delivers it, so it is never parsed as a number.
     */
    private String sourceDuration;
    /**
     * Holds the string CourseDetailActivity passes to toVideo, which is either "history" or
     * "collect".
     */
    private String type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getSourceKeywords() {
        return sourceKeywords;
    }

    public void setSourceKeywords(String sourceKeywords) {
        this.sourceKeywords = sourceKeywords;
    }

    public String getSourceDuration() {
        return sourceDuration;
    }

    public void setSourceDuration(String sourceDuration) {
        this.sourceDuration = sourceDuration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
