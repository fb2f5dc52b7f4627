package com.belmero.czb.hd.common.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog for a single day. The picker opens on currentTime, parsed as a day-only
 * value, or today when it is empty. createDialog limits the range from the start of minTime's day,
 * when given, to the end of today. A pick goes to the listener as a day-only string along with its
 * year, zero-based month and day.
 */
public class DateOnceDialogFragment extends BaseDialogFragment {

    OnSingleDateSetListener listener;
    private int year;
    private int month;
    private int day;

    /**
     * Parsed with the day-only format in initArguments.
     */
    private String currentTime;
    /**
     * Parsed with DateUtils.parse's default format in createDialog, unlike currentTime.
     */
    private String minTime;

    /**
     * Without a listener the pick is dropped. The result is day-only, as currentTime is read.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            // The month is passed on zero-based, as the picker gives it.
            listener.onDateSelected(year, month, dayOfMonth, DateUtils.format(calendar.getTime(), DateUtils.DateFormatType.ONLY_DAY));
        }
    };

    /**
     * Writes the same keys as newInstance, replacing any earlier arguments.
     */
    public void setTimes(String currentTime, String minTime) {
        Bundle bundle = new Bundle();
        bundle.putString("currentTime", currentTime);
        bundle.putString("minTime", minTime);
        setArguments(bundle);
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, year, month, day);
        Calendar calendar = Calendar.getInstance();
        // Caps the picker at today 23:59:59, so no future day can be chosen.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        // No lower bound is set when minTime is empty.
        if (!TextUtils.isEmpty(minTime)) {
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTime(DateUtils.parse(minTime));
            // Moving to 00:00:00 keeps minTime's own day selectable. For example, a minTime at
            // 15:30 still allows that whole day.
            minCalendar.set(Calendar.HOUR_OF_DAY, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);
            dialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        Button confirmButton = dialog != null ? dialog.getButton(DatePickerDialog.BUTTON_POSITIVE) : null;
        if (confirmButton != null) {
            confirmButton.setTextColor(getResources().getColor(R.color.color_primary));
        }
    }

    public void setOnDateSetListener(final OnSingleDateSetListener listener) {
        this.listener = listener;
    }

    public static DateOnceDialogFragment newInstance(String currentTime, String minTime) {
        DateOnceDialogFragment fragment = new DateOnceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currentTime", currentTime);
        bundle.putString("minTime", minTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle bundle1) {
        // Without arguments both times stay null and the picker opens on today.
        if (bundle != null) {
            currentTime = bundle.getString("currentTime");
            minTime = bundle.getString("minTime");
        }
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(currentTime)) {
            Date date = DateUtils.parse(currentTime, DateUtils.DateFormatType.ONLY_DAY);
            calendar.setTime(date);
        }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
        year = calendar.get(1);
        month = calendar.get(2);
        day = calendar.get(5);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    public interface OnSingleDateSetListener {
        void onDateSelected(int year, int monthOfYear, int dayOfMonth, String currentTime);
    }
}
