/*
 * Plain data holder for one shift record, stored as an ObjectBox entity and also read from JSON by
 * Jackson, where unknown fields are skipped instead of causing a failure. ShiftInfo and
 * ShiftCursor read and write it only through these getters and setters.
 */
package com.belmero.czb.hd.shift.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Date;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class Shift implements Serializable {

    /**
     * Store key, separate from the String id. Left at 0, it lets the store assign a new key on
     * put, which ShiftCursor then writes back here.
     */
    private long innerId;

    private String id;
    private Date onDutyTime;
    private Date offDutyTime;
    private String createdUser;

    public String getCreatedUser() {
        return createdUser;
    }

    public String getId() {
        return id;
    }

    public long getInnerId() {
        return innerId;
    }

    public Date getOffDutyTime() {
        return offDutyTime;
    }

    public Date getOnDutyTime() {
        return onDutyTime;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setOffDutyTime(Date offDutyTime) {
        this.offDutyTime = offDutyTime;
    }

    public void setOnDutyTime(Date onDutyTime) {
        this.onDutyTime = onDutyTime;
    }
}
