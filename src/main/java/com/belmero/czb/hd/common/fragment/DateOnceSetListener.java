/*
 * Forwards one picked day to DateOnceDialogFragment's listener, if one is set, with the raw picker
 * values and a formatted day string.
 */
package com.belmero.czb.hd.common.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.belmero.czb.hd.util.DateUtils;

class DateOnceSetListener implements DatePickerDialog.OnDateSetListener {
  final DateOnceDialogFragment fragment;

  DateOnceSetListener(DateOnceDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    final String selectedDay = (year + "-" + (month + 1) + "-" + dayOfMonth);
    // The zero-based month is shifted by one, then the text goes through DateUtils.formatDate with
    // ONLY_DAY as both its input and output format.
    final String day = DateUtils.formatDate(selectedDay, DateUtils.DateFormatType.ONLY_DAY, DateUtils.DateFormatType.ONLY_DAY);

    if (null != fragment.listener) {
      fragment.listener.onDateSelected(year, month, dayOfMonth, day);
    }
  }
}
