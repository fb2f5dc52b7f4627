/*
 * Shows a statistics list whose query is a month range, a year and an optional sort, all held in
 * fields and sent to VipStatPresenter.loadVipStats on each reload. initData builds the year and
 * month wheels, sets both dates to the current month, and only then creates the presenter and
 * loads. The date buttons open a month wheel whose pick updates one boundary, the year button
 * opens a year wheel, and the header sort views report through onSortChanged; each path ends in
 * reload. Results arrive through showOrdersWithResult, which turns off loading more pages.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.SortUpDownView;
import com.belmero.czb.hd.core.ui.widget.picker.AddressPickerDialog;
import com.belmero.czb.hd.databinding.ActivityVipTjBinding;
import com.belmero.czb.hd.presenter4.VipStatPresenter;
import com.belmero.czb.hd.mvp.view.DocEventListener;
import com.belmero.czb.hd.vip.adapter.VipTjAdapter;
import com.belmero.czb.hd.vip.bean.VipSalesStat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  会员统计
 */
public class VipTjActivity extends SimpleListDataActivity<VipSalesStat, VipTjAdapter, ActivityVipTjBinding> implements DocEventListener, SortUpDownView.OnSortChangedListener {

    /**
     * Created in initData before the first reload; requestData would throw on null if reload ran
     * earlier.
     */
    private VipStatPresenter presenter;

    /**
     * Wheel contents: 51 years ending at the current one, and months 1 to 12, filled once by
     * initMonthLists.
     */
    private List<Integer> years,months;

    /**
     * Wheel positions shared by both pickers; each pick stores them, so the next picker opens on
     * the last choice.
     */
    private int yearIndex;
    private int monthIndex;

    /**
     * Year string sent with every request; starts at the current year and changes only through the
     * year wheel.
     */
    private String selectedYear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_tj;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipTjAdapter(this, dataList));
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void requestData() {
        // Sends the whole query state at once; sortField and sortOrder are still null until the
        // first sort change.
        presenter.loadVipStats(startDate, endDate, selectedYear, sortField, sortOrder, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // 只显示客户数
        binding.hintText.setText("客户: " + summary.getRecordCount());
    }

    @Override
    protected void initMonthLists() {

        years = new ArrayList<>();
        months = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-to-12 month list; in March
        // monthIndex becomes 2.
        int month = calendar.get(Calendar.MONTH) + 1;

        // For example, in 2024 the list holds 1974 to 2024, and yearIndex ends at 50, the last
        // entry.
        for(int i = year - 50; i <= year; i++){
            years.add(i);
            if(i == year){
                yearIndex = years.size() - 1;
            }
        }

        for(int i = 1; i <= 12; i++){
            months.add(i);
            if(i == month){
                monthIndex = months.size() - 1;
            }
        }
    }

    /**
     * 显示时间选择器对话框
     */
    protected void showMonthPicker() {
        AddressPickerDialog.MonthPickerBuilder builder = new AddressPickerDialog.MonthPickerBuilder(this);
        builder.setTitle("按月查询");
        builder.setTitleColor(Color.BLACK);
        builder.setButtonColor(Color.BLACK);
        builder.setTextSize(20);
        builder.setLineSpacing(2.0F);
        builder.setOnPickedListener(this::onMonthPicked);
        AddressPickerDialog dialog = builder.build();
        // No third wheel is passed, so the third selection index is simply 0.
        dialog.setData(years, months, null);
        dialog.setSelected(yearIndex, monthIndex, 0);
        dialog.show();
    }

    // 按年查询
    protected void showYearPicker() {

        AddressPickerDialog.MonthPickerBuilder builder = new AddressPickerDialog.MonthPickerBuilder(this);
        builder.setTitle("按年查询");
        builder.setTitleColor(Color.BLACK);
        builder.setButtonColor(Color.BLACK);
        builder.setTextSize(20);
        builder.setLineSpacing(2.0F);
        builder.setOnPickedListener(this::onYearSelected);
        AddressPickerDialog dialog = builder.build();
        // Only a year list is given; the chosen position arrives in onYearSelected.
        dialog.setData(years, null, null);
        dialog.setSelected(yearIndex, monthIndex, 0);
        dialog.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 初始化年月列表
        initMonthLists();
        // Dates must be set before the first reload, and the presenter must exist before reload
        // calls requestData.
        setupDefaultDates();
        presenter = new VipStatPresenter(this, this);
        reload();
    }

    protected void onYearSelected(int yearWheelPosition, int secondPosition, int thirdPosition, View view) {

        yearIndex = yearWheelPosition;
        // The year comes from the list by wheel position, e.g. position 50 gives the current year;
        // the month range is left as it is.
        selectedYear = String.valueOf(years.get(yearWheelPosition));
        binding.drawableCenterText.setText(selectedYear + "年");
        reload();
    }

    /**
     * 设置默认日期
     */
    private void setupDefaultDates() {

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        selectedYear = String.valueOf(year);
        binding.drawableCenterText.setText(year + "年");
        // Start and end are the first and last boundary of the current month, so the first load
        // covers one month.
        startDate = DateUtils.getMonthBoundary(year, month, true);
        endDate = DateUtils.getMonthBoundary(year, month, false);
        startDateView.setText(DateUtils.formatDate(startDate));
        endDateView.setText(DateUtils.formatDate(endDate));
    }

    @Override
    protected void init() {
        super.init();
        // 排序回调
        binding.headerBinding.sortMonthCount.setCallback(this);
        binding.headerBinding.sortTotalCount.setCallback(this);
        binding.headerBinding.sortTotalMoney.setCallback(this);
    }

    /**
     * Both start null and are set only by onSortChanged.
     */
    private String sortField;
    private String sortOrder;

    /**
     * Set by the date button clicked last and read by onMonthPicked to decide which boundary the
     * picked month replaces.
     */
    private boolean selectingStart;

    @OnClick({R.id.startDate, R.id.endDate, R.id.yearButton})
    public void onViewClicked(View view) {
        // Returns early when FastClickAspect judges this click too soon after the previous one, on
        // top of the listener's own debouncing.
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.startDate: // 选择开始日期
                selectingStart = true;
                showMonthPicker();
                break;
            case R.id.endDate: // 选择结束日期
                selectingStart = false;
                showMonthPicker();
                break;
            case R.id.yearButton: // 按年查询
                showYearPicker();
                break;
        }
    }

    @Override
    protected void onMonthPicked(int yearWheelPosition, int monthWheelPosition, int thirdPosition, View view) {

        yearIndex = yearWheelPosition;
        monthIndex = monthWheelPosition;
        int year = years.get(yearIndex);
        int month = months.get(monthIndex);

        // Only one boundary changes per pick: start takes the month's first boundary, end its
        // last.
        if(selectingStart) {
            startDate = DateUtils.getMonthBoundary(year, month, true);
            startDateView.setText(DateUtils.formatDate(startDate));
        }
        if(!selectingStart) {
            endDate = DateUtils.getMonthBoundary(year, month, false);
            endDateView.setText(DateUtils.formatDate(endDate));
        }

        // If the range fails the check no reload happens, but the boundary and its text set above
        // stay in place.
        if(!DateUtils.isValidRange(this, startDate, endDate)) {
            return;
        }

        // Paging restarts at the first page for a new range.
        pageIndex = 1;
        reload();
    }

    @Override
    public void showOrdersWithResult(List<VipSalesStat> s, SummaryData data) {
        super.showOrdersWithResult(s, data);
        // 禁止加载
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onSortChanged(View view, SortUpDownView.SortOrder sortOrder) {

        // NONE becomes an empty order string; any other constant is sent as its lowercase name.
        if (sortOrder == SortUpDownView.SortOrder.NONE) {
            this.sortOrder = "";
        } else {
            this.sortOrder = sortOrder.name().toLowerCase();
        }

        // The field is chosen by the sort view's id; an unlisted id leaves sortField unchanged and
        // triggers no reload, though the new order is kept.
        switch (view.getId()) {
            case R.id.totalCount: this.sortField = "totalCount";
                reload();
                break;
            case R.id.monthCount: this.sortField = "monthCount";
                reload();
                break;
            case R.id.totalMoney: this.sortField = "totalMoney";
                reload();
                break;
        }
    }
}
