/*
 * Carries the record count for a shift page, taken from the response total when the page is built,
 * and keeps the response and the creating callback as fields.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.SummaryData;

class ShiftPage extends SummaryData {
    final ApiResponse result;
    final ShiftListCallback outer;

    ShiftPage(ShiftListCallback outer, ApiResponse result) {
        this.outer = outer;
        this.result = result;
        this.setRecordCount(this.result.getTotal());
    }
}
