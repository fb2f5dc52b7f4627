/*
 * Serializable pair of a Date and a Long count with plain accessors and no logic; both fields are
 * null until set.
 */
package com.belmero.czb.hd.dg.bean;

import java.io.Serializable;
import java.util.Date;

public class DgDailyStats implements Serializable {
    private Date today;
    private Long count;

    public Long getCount() {
        return count;
    }

    public Date getToday() {
        return today;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setToday(Date today) {
        this.today = today;
    }
}
