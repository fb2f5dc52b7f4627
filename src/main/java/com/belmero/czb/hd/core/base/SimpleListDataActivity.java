/*
 * Adds a date-range filter to the parent's paged list. The two date views and the month picker
 * each rewrite startDate and endDate, set the month label, reset pageIndex to 1 and call reload().
 * init() sets both dates to today before the parent's setup runs. The date dialog is built once
 * and then reused. initMonthLists() must run before showMonthPicker(), because the picker and
 * onMonthPicked read its lists and indices.
 */
package com.belmero.czb.hd.core.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.fragment.DateDialogFragment;
import com.belmero.czb.hd.core.ui.widget.picker.AddressPickerDialog;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期查询列表页面
 */
public abstract class SimpleListDataActivity<T, AD extends ByBaseQuickAdapter, VD extends ViewDataBinding> extends SimpleListDataBaseActivity<T, AD, VD> {

    protected TextView startDateView;
    protected TextView endDateView;
    protected TextView monthLabel;

    protected String startDate;
    protected String endDate;

    protected DateDialogFragment dateDialog;

    /**
     * Filled only by initMonthLists(). yearIndex and monthIndex are positions in these lists, not
     * year or month numbers.
     */
    private List<Integer> yearList;
    private List<Integer> monthList;
    private int yearIndex;
    private int monthIndex;

    /**
     * Builds the picker columns: 51 years, from the current year minus 50 up to the current year,
     * then months 1 to 12. For year Y the list runs Y-50 to Y, so yearIndex ends as 50.
     * Calendar.MONTH is zero-based, so in March currentMonth is 3 and monthIndex ends as 2.
     * Calling this again resets both indices to today, dropping the last pick.
     */
    protected void initMonthLists() {
        this.yearList = new ArrayList<>();
        this.monthList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;

        // 年份区间
        for (int year = currentYear - 50, i = 0; year <= currentYear; year++, i++){
            yearList.add(year);
            yearIndex = (year == currentYear) ? i : yearIndex;
        }

        // 月份区间
        for (int month = 1, i = 0; month <= 12; month++, i++) {
            monthList.add(month);
            monthIndex = (month == currentMonth) ? i : monthIndex;
        }
    }

    @OnClick({R.id.simple_popup_window_reset, R.id.view_input_date_start, R.id.view_input_date_end})
    public void onSimpleViewClicked(View view) {
        // 由切面判断是否忽略本次点击
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            // 重新查询
            case R.id.simple_popup_window_reset:
                pageIndex = 1;
                reload();
                break;

            // 开始日期
            case R.id.view_input_date_start:
                this.showDateDialog(true);
                break;

            // 结束日期
            case R.id.view_input_date_end:
                this.showDateDialog(false);
                break;
        }
    }


    /**
     * Shows a year and month picker: the third column gets null data and index 0. It opens on the
     * last picked month, or on today after initMonthLists(), and reports the choice to
     * onMonthPicked.
     */
    protected void showMonthPicker() {
        AddressPickerDialog.MonthPickerBuilder pickerBuilder = new AddressPickerDialog.MonthPickerBuilder(this);
        pickerBuilder.setTitle("按月查询");
        pickerBuilder.setTitleColor(Color.BLACK);
        pickerBuilder.setButtonColor(Color.BLACK);
        pickerBuilder.setTextSize(20);
        pickerBuilder.setLineSpacing(2.0F);
        pickerBuilder.setOnSelectedListener(this::onMonthPicked);
        AddressPickerDialog pickerDialog = pickerBuilder.build();
        pickerDialog.setData(yearList, monthList, null);
        pickerDialog.setSelection(yearIndex, monthIndex, 0);
        pickerDialog.show();
    }

    /**
     * The dialog and its listener are created only on first use. Later calls pass the side being
     * edited and the current range to setRange instead of rebuilding the dialog.
     */
    protected void showDateDialog(boolean start) {
        if (dateDialog == null) {
            dateDialog = DateDialogFragment.newInstance(start, startDate, endDate);
            dateDialog.setListener(this::onDateRangeSelected);
        } else {
            dateDialog.setRange(start, startDate, endDate);
        }
        DialogUtils.showDialog(this, dateDialog);
    }

    @Override
    protected void init() {
        // Runs before super.init() so the date views and strings are already set when the parent
        // calls setupViews().
        initDateViews();
        super.init();
    }

    /** Uses the layout's standard date views. */
    protected void initDateViews() {
        initDateViews(findViewById(R.id.view_input_date_start), findViewById(R.id.view_input_date_end), findViewById(R.id.view_input_date_title));
    }

    /**
     * The parameters shadow the fields: startDate and endDate here are TextViews, while
     * this.startDate and this.endDate are strings. Both ends start as today, formatted from the
     * Date and then again for display through the String overload.
     */
    protected void initDateViews(@NonNull TextView startDate, @NonNull TextView endDate, @NonNull TextView monthLabel) {
        this.startDateView = startDate;
        this.endDateView = endDate;
        this.monthLabel = monthLabel;
        final Date now = new Date(System.currentTimeMillis());
        this.startDate = DateUtils.formatDate(now);
        this.endDate = DateUtils.formatDate(now);
        startDate.setText(DateUtils.formatDate(this.startDate));
        endDate.setText(DateUtils.formatDate(this.endDate));
    }

    /**
     * year, month and day are unused. An empty side keeps its old text, but its field is still
     * overwritten. The month label goes back to its prompt text, because the range no longer
     * matches a picked month.
     */
    protected void onDateRangeSelected(int year, int month, int day, String start, String end) {
        if (!TextUtils.isEmpty(start)) {
            startDateView.setText(DateUtils.formatDate(start));
        }
        if (!TextUtils.isEmpty(end)) {
            endDateView.setText(DateUtils.formatDate(end));
        }
        startDate = start;
        endDate = end;
        pageIndex = 1;
        reload();
        if (monthLabel != null){
            monthLabel.setText("按月查询");
        }
    }

    /**
     * Stores the chosen indices so the next showMonthPicker() opens on them. It then takes the
     * month's start and end from DateUtils.getMonthBoundary. Single-digit months are padded: year
     * Y with month 3 shows "Y-03", while month 11 shows "Y-11".
     */
    protected void onMonthPicked(int leftIndex,int centerIndex,int rightIndex,View v){
        yearIndex = leftIndex;
        monthIndex = centerIndex;
        int year = yearList.get(leftIndex);
        int month = monthList.get(centerIndex);
        monthLabel.setText(year + "-" + ((month < 10) ? "0" + month : month));
        startDate = DateUtils.getMonthBoundary(year, month, true);
        endDate = DateUtils.getMonthBoundary(year, month, false);
        startDateView.setText(DateUtils.formatDate(startDate));
        endDateView.setText(DateUtils.formatDate(endDate));
        pageIndex = 1;
        reload();
    }
}
