/*
 * Adds a start and end date filter and a search button to the list fragment. Both dates default to
 * the current day, and one reused date dialog updates them. Picking a date or pressing search
 * resets page to 1 and reloads through refreshData, so fetchData can read startDate and endDate.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.fragment.DateDialogFragment;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;

import java.util.Date;

/**
 * 扩展{@link SimpleListDataBaseFragment}。
 * 增加开始时间，结束时间， 查询按钮等功能。
 */
public abstract class SimpleListDataFragment<T, AD extends ByBaseQuickAdapter, VD extends ViewDataBinding> extends SimpleListDataBaseFragment<T, AD, VD> {

    protected TextView startDateView;
    protected TextView endDateView;

    protected String startDate;
    protected String endDate;

    protected DateDialogFragment dateDialog;

    @Override
    protected void initViews() {
        // Runs before super.initViews so startDate and endDate are already set when initData runs.
        setDateViews(rootView.findViewById(R.id.base_start_date), rootView.findViewById(R.id.base_end_date));
        super.initViews();
    }

    @OnClick({R.id.simple_search_button, R.id.base_start_date, R.id.base_end_date})
    public void onSimpleViewClicked(View view) {
        switch (view.getId()) {
            case R.id.simple_search_button:
                page = 1;
                refreshData();
                break;
            case R.id.base_start_date:
                showDateDialog(true);
                break;
            case R.id.base_end_date:
                showDateDialog(false);
                break;
        }
    }

    /* 显示日期对话框 */
    protected void showDateDialog(boolean isStart) {
        // The dialog is built once along with its listener; later calls only pass the current
        // range and which end is being edited.
        if (dateDialog == null) {
            dateDialog = DateDialogFragment.newInstance(isStart, startDate, endDate);
            dateDialog.setListener((year, month, day, start, end) -> onDateSelected(year, month, day, start, end));
        } else {
            dateDialog.setRange(isStart, startDate, endDate);
        }
        DialogUtils.showDialog(activity, dateDialog);
    }

    /* 选择完日期后回调 */
    protected void onDateSelected(int year, int month, int day, String startDate, String endDate) {
        // The labels show the formatted dates, while the fields keep the strings exactly as the
        // dialog returned them.
        startDateView.setText(DateUtils.formatDate(startDate));
        endDateView.setText(DateUtils.formatDate(endDate));
        this.startDate = startDate;
        this.endDate = endDate;

        page = 1;       // 刷新
        refreshData();
    }

    /* 设置开始时间、结束时间 View */
    protected void setDateViews(@NonNull TextView start, @NonNull TextView end) {
        this.startDateView = start;
        this.endDateView = end;

        // Both bounds default to today: the start comes from formatDate and the end from
        // formatDayEnd, and each is then reformatted for display.
        final Date date = new Date(System.currentTimeMillis());
        startDate = DateUtils.formatDate(date);
        endDate = DateUtils.formatDayEnd(date);

        start.setText(DateUtils.formatDate(startDate));
        end.setText(DateUtils.formatDate(endDate));
    }
}
