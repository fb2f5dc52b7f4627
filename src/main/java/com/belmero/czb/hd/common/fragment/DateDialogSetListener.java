/*
 * Turns a picked date into one end of a date range held on the shared DateDialogFragment, choosing
 * the end by its isStartTime flag, keeping start no later than end, and reporting the range to the
 * fragment's listener.
 */
package com.belmero.czb.hd.common.fragment;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.belmero.czb.hd.util.DateUtils;

/**
 * 开始时间/结束时间选择
 */
class DateDialogSetListener implements DatePickerDialog.OnDateSetListener {
  final DateDialogFragment fragment;

  DateDialogSetListener(DateDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    // DatePicker months are zero-based, so month index 4 with day 7 builds "…-5-7"; the listener
    // still receives the raw zero-based month.
    final String currDate = year + "-" + (month + 1) + "-" + day;

    if (fragment.isStartTime) {
      fragment.startTime = DateUtils.formatDateTime(currDate + " 00:00:00");
    } else {
      fragment.endTime = DateUtils.formatDateTime(currDate + " 23:59:59");
    }
    // Until both ends are set there is nothing to compare, so the partial range is reported as it
    // stands.
    if (TextUtils.isEmpty(fragment.startTime) || TextUtils.isEmpty(fragment.endTime)) {
      if (null != fragment.listener)
        fragment.listener.onDateRangeSelected(year, month, day, fragment.startTime, fragment.endTime);

      return;
    }

    long startTime = DateUtils.toMillis(fragment.startTime);
    final long endTime = DateUtils.toMillis(fragment.endTime);
    // A start after the end moves the other bound onto the picked day: a late start sets endTime
    // to that day's 23:59:59, an early end sets startTime to its 00:00:00.
    if (startTime > endTime) {
      if (fragment.isStartTime)
        fragment.endTime = DateUtils.formatDateTime(currDate + " 23:59:59");
      else
        fragment.startTime = DateUtils.formatDateTime(currDate + " 00:00:00");
    }

    if (null != fragment.listener)
      fragment.listener.onDateRangeSelected(year, month, day, fragment.startTime, fragment.endTime);
  }
}
