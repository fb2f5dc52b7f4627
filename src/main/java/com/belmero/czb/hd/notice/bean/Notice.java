/*
 * Holds one platform notice as read from JSON: unknown properties are ignored, and Serializable
 * lets it travel whole, for example in a Bundle.
 */
package com.belmero.czb.hd.notice.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * A notice from the platform to the shop: its text and when it was published.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notice implements Serializable {

    private String id;
    private String content;
    private Date createdTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored Date itself, so changing it also changes this notice.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }
}
