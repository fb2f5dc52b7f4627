/*
 * Shows a sales statistics report in a WebView for a date range that the user picks through
 * start/end date dialogs or a month picker. init prepares the loading layer, pull-to-refresh and
 * the WebView settings. initData then sets both dates to today and reads the report address from
 * system parameters. If the address is present, it builds the month lists, creates
 * CheckTokenPresenter and calls refreshReport. The first refresh goes through a token check; once
 * showRetry has run, later refreshes load the page directly. showAlert turns the loading layer
 * into a tap-to-retry error view.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.presenter.CheckTokenPresenter;
import com.belmero.czb.hd.view.RetryView;
import com.belmero.czb.hd.common.fragment.DateDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.ui.widget.picker.AddressPickerDialog;
import com.belmero.czb.hd.databinding.ActivitySaleOverviewBinding;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.util.WindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 销售统计
 */
public class SaleOverviewActivity extends BaseActivity<ActivitySaleOverviewBinding> implements RetryView {

    private CheckTokenPresenter presenter;
    /** 日期Dialog */
    private DateDialogFragment dateDialog;

    /** 开始时间、结束时间 */
    private String startDate, endDate;
    /**
     * Choices for the month picker, filled by initMonthData. yearIndex and monthIndex remember the
     * last selection within these lists.
     */
    private List<Integer> yearList, monthList;
    private int yearIndex, monthIndex;
    private String reportUrl;
    /** 是否已加载完毕 */
    private boolean reportLoaded = false;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // With no cache, each loadUrl fetches the report fresh for the current date range.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        binding.webView.setWebViewClient(new SaleOverviewWebViewClient(this));
        binding.webView.setWebChromeClient(new SaleOverviewChromeClient(this));
    }

    /**
     * 刷新报表
     */
    private void refreshReport() {
        if (!reportLoaded) {
            // 检查Token即预检
            presenter.checkToken();
        } else {
            showRetry();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_overview;
    }

    protected void initMonthData() {
        // 初始化按月查询数据
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int currYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        int currMonth = cal.get(Calendar.MONTH) + 1;
        int yi = 0;
        int mi = 0;
        // The list holds 51 years, from 50 years back up to the current year. The current year
        // lands at index 50, which becomes the initial yearIndex.
        for (int i = currYear - 50; i <= currYear; i++) {
            yearList.add(i);
            if (i == currYear) {
                yearIndex = yi;
            }
            ++yi;
        }
        // 12月份
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
            if (i == currMonth) {
                monthIndex = mi;
            }
            ++mi;
        }
    }

    protected void showMonthPicker() {
        AddressPickerDialog.MonthPickerBuilder pb = new AddressPickerDialog.MonthPickerBuilder(this);
        pb.setTitle("按月查询");
        pb.setTitleColor(Color.BLACK);
        pb.setTextColor(Color.BLACK);
        pb.setTextSize(20);
        pb.setLineSpacing(2.f);

        // The lambda's yearIndex and monthIndex parameters shadow the fields, so this. is needed
        // to store the selection for the next setSelection.
        pb.setOnSelectListener((yearIndex, monthIndex, thirdIndex, clickedView) -> {
            this.yearIndex = yearIndex;
            this.monthIndex = monthIndex;
            int year = yearList.get(yearIndex);
            int month = monthList.get(monthIndex);
            // 显示当前按月数据
            binding.tvType.setText(year + "-" + (month < 10 ? "0" + month : month));

            // 设置全局开始、结束日期
            startDate = DateUtils.getMonthBoundary(year, month, true);
            // The boolean picks which boundary of the month is returned: true for startDate, false
            // for endDate.
            endDate = DateUtils.getMonthBoundary(year, month, false);

            // 刷新开始、结束显示重置
            binding.tvBegin.setText(DateUtils.formatDate(startDate));
            binding.tvEnd.setText(DateUtils.formatDate(endDate));

            // 刷新
            refreshReport();
        });

        AddressPickerDialog addressPickerDialog = pb.build();
        // 设置年、月数据
        addressPickerDialog.setData(yearList, monthList, null);
        // 显示上次选择的索引
        addressPickerDialog.setSelection(this.yearIndex, this.monthIndex, 0);

        addressPickerDialog.show();
    }

    protected void showDateDialog(boolean isStartTime) {
        // The dialog is built and its listener attached only once. Later calls just update which
        // end is being edited and the current range, so the listener is never added twice.
        if (dateDialog == null) {
            dateDialog = DateDialogFragment
                    .newInstance(isStartTime, startDate, endDate);
            dateDialog.setListener((start, end, name, startDateStr, endDateStr) -> {
                binding.tvBegin.setText(DateUtils.formatDate(startDateStr));
                binding.tvEnd.setText(DateUtils.formatDate(endDateStr));
                this.startDate = startDateStr;
                this.endDate = endDateStr;
                // A picked range need not be a single month, so the type label goes back to its
                // initial text.
                binding.tvType.setText("按月查询");
                // 刷新
                refreshReport();
            });
        } else {
            dateDialog.setRange(isStartTime, startDate, endDate);
        }

        DialogUtils.showDialog(this, dateDialog);
    }

    @Override
    protected void init() {
        // The window flag added here is cleared again in onDestroy.
        WindowUtils.addWindowFlag(this);

        // The loading layer stays visible until showRetry hides it or showAlert turns it into an
        // error message.
        binding.layoutLoading.loadingRoot.setVisibility(View.VISIBLE);
        SwipeRefreshUtils.setupDefault(binding.swipeRefreshLayout);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.swipeRefreshLayout);
            refreshReport();
        });
        // Pull-to-refresh starts only when the WebView is at the top; any positive scrollY counts
        // as the child still able to scroll up.
        binding.swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> binding.webView.getScrollY() > 0);

        // 显示当前按月数据
        binding.tvType.setText("按月查询");

        // 初始化WebView
        setupWebView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 初始化时间
        Date d = new Date();
        // Both dates start as today, so the first report covers a single day.
        startDate = DateUtils.formatDate(d);
        endDate = DateUtils.formatDate(d);
        // 当日
        binding.tvBegin.setText(DateUtils.formatDate(startDate));
        binding.tvEnd.setText(DateUtils.formatDate(endDate));

        // 获取报表地址
        reportUrl = SystemParamDao.getInstance().getValue(ParamKey.SALE_OVERVIEW_URL.code());
        // Without a report address an error dialog is shown, and the month lists, the presenter
        // and the first load are all skipped.
        if (TextUtils.isEmpty(reportUrl)) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        // 初始化按月查询数据
        initMonthData();

        presenter = new CheckTokenPresenter(this, this);
        // 加载
        refreshReport();
    }

    @OnClick({R.id.iv_back, R.id.iv_refresh, R.id.tv_begin, R.id.tv_end, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_refresh: {
                // 重新加载
                refreshReport();
                break;
            }
            case R.id.tv_begin: {
                // 打开开始时间对话框
                showDateDialog(true);
                break;
            }
            case R.id.tv_end: {
                // 打开结束时间对话框
                showDateDialog(false);
                break;
            }
            case R.id.tv_type: {
                // 按月查询
                showMonthPicker();
                break;
            }
            default: {
                break;
            }
        }
    }

    // region Implementation

    @Override
    public void showLoading() {
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToastMessage(String msg) {
        showToastMessage2(msg);
    }

    @Override
    public void onBizError(ApiResponse t) {
    }

    @Override
    public void showRetry() {
        // Marking the report as loaded here is what lets later refreshReport calls skip the token
        // check.
        reportLoaded = true;
        binding.layoutLoading.loadingRoot.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);

        // In the query, t carries AppFlags.serverPrefix, and st and et carry the start and end
        // times derived from startDate and endDate.
        binding.webView.loadUrl(reportUrl + "?t=" + AppFlags.serverPrefix
                + "&st=" + DateUtils.startTime(startDate)
                + "&et=" + DateUtils.endTime(endDate, true));
    }

    @Override
    public void showAlert(String message) {
        binding.layoutLoading.loadingRoot.setVisibility(View.VISIBLE);
        binding.layoutLoading.loadingIv.setImageResource(R.mipmap.network_error);
        binding.layoutLoading.loadingTv.setText("加载失败 点击重新加载");
        // Tapping the error layer calls refreshReport again, which repeats the token check while
        // reportLoaded is still false.
        binding.layoutLoading.loadingRoot.setOnClickListener(v -> refreshReport());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the window flag that init added.
        WindowUtils.clearWindowFlag(this);
    }

    // endregion
}
