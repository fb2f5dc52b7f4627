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
 * Date picker dialog for choosing one end of a date range. The arguments say whether the start or
 * the end is being edited and carry both current bounds. initArguments opens the picker on the
 * edited bound's date, or today, and createDialog stops it at the end of today. A pick sets the
 * edited bound to that day's 00:00:00 for a start or 23:59:59 for an end, and both bounds go to
 * the listener.
 */
public class DateDialogFragment extends BaseDialogFragment {

    OnDateRangeSetListener listener;
    private int year;
    private int month;
    private int day;

    boolean isStartTime;
    String startTime;
    String endTime;
    /**
     * Read from key "dValue" with default 3; neither setRange nor newInstance writes that key.
     */
    private int dayRange;

    private DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
        // 按当前选择的是开始还是结束时间更新对应值
        Calendar calendar = Calendar.getInstance();
        // A start date takes the beginning of the day and an end date takes the end of the day.
        calendar.set(year, month, dayOfMonth, isStartTime ? 0 : 23, isStartTime ? 0 : 59, isStartTime ? 0 : 59);
        String time = DateUtils.formatDateTime(calendar.getTime());
        // Only the bound being edited changes; the other keeps its argument value, which may be
        // null, and both are passed on.
        if (isStartTime) {
            startTime = time;
        } else {
            endTime = time;
        }
        if (listener != null) {
            // The month is zero-based, as DatePicker and Calendar report it.
            listener.onDateRangeSelected(year, month, dayOfMonth, startTime, endTime);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        Button confirmButton = dialog != null ? dialog.getButton(DatePickerDialog.BUTTON_POSITIVE) : null;
        if (confirmButton != null) {
            // Done in onStart because the dialog's buttons exist only once it is shown.
            confirmButton.setTextColor(getResources().getColor(R.color.color_primary));
        }
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        // Opens on year, month and day as filled in by initArguments.
        DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, year, month, day);
        Calendar calendar = Calendar.getInstance();
        // The maximum is today at 23:59:59, so today can be picked but no later day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        return dialog;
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

    public void setListener(final OnDateRangeSetListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the same keys as newInstance, replacing any earlier arguments.
     */
    public void setRange(boolean isStartTime, String startTime, String endTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStartTime", isStartTime);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        setArguments(bundle);
    }

    public static DateDialogFragment newInstance(boolean isStartTime, String startTime, String endTime) {
        DateDialogFragment fragment = new DateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStartTime", isStartTime);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle bundle1) {
        Calendar calendar = Calendar.getInstance();
        // With no arguments the calendar stays at the current moment, so the picker opens on
        // today.
        if (bundle != null) {
            isStartTime = bundle.getBoolean("isStartTime");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            dayRange = bundle.getInt("dValue", 3);
            Date time = null;
            // Only the bound being edited sets the starting date; if it is empty, the picker opens
            // on today.
            if (isStartTime) {
                if (!TextUtils.isEmpty(startTime)) {
                    time = DateUtils.parse(startTime);
                }
            } else {
                if (!TextUtils.isEmpty(endTime)) {
                    time = DateUtils.parse(endTime);
                }
            }
            if (time != null) {
                calendar.setTime(time);
            }
        }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
        year = calendar.get(1);
        month = calendar.get(2);
        day = calendar.get(5);
    }

    public interface OnDateRangeSetListener {
        void onDateRangeSelected(int year, int month, int dayOfMonth, String startTime, String endTime);
    }
}
