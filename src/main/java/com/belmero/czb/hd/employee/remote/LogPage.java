/*
 * Carries the record count for a log page, taken from the response total when the page is built,
 * and keeps the response and the creating callback as fields.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.SummaryData;

class LogPage extends SummaryData {
    final ApiResponse result;
    final LogListCallback outer;

    LogPage(LogListCallback outer, ApiResponse result) {
        this.outer = outer;
        this.result = result;
        this.setRecordCount(this.result.getTotal());
    }
}
