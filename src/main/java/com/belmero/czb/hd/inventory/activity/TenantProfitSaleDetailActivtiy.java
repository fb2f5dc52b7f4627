/*
 * Shows profit detail rows for one document type over a date range, with totals and column headers
 * that depend on the byProduct flag. initData reads the name, dates and DOCUMENT_TYPE from the
 * extras set by TenantProfitActivity, then creates a ProfitListPresenter and reloads. requestData
 * sends the dates, page index, page size, document type and byProduct. showOrdersWithResult
 * replaces the rows and totals, while showOrders appends rows. The mode toggle flips byProduct
 * together with pageSize, resets the page to 1 and reloads, and resetSummary and the headers read
 * byProduct to pick their labels.
 */
package com.belmero.czb.hd.inventory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityTenantProfitSaleDetailBinding;
import com.belmero.czb.hd.inventory.adapter.TenantProfitSaleDetailAdapter;
import com.belmero.czb.hd.inventory.bean.ProfitRecord;
import com.belmero.czb.hd.stock.presenter.ProfitListPresenter;
import com.belmero.czb.hd.listing.view.SaleListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class TenantProfitSaleDetailActivtiy extends SimpleListDataActivity<ProfitRecord, TenantProfitSaleDetailAdapter, ActivityTenantProfitSaleDetailBinding> implements SaleListView {

    // 快速点击切面的连接点
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_PART;

    static {
        Factory factory = new Factory("TenantProfitSaleDetailActivtiy.java", TenantProfitSaleDetailActivtiy.class);
        ON_VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.inventory.activity.TenantProfitSaleDetailActivtiy",
                        "android.view.View", "view", "", "void"), 57);
    }

    /**
     * 当前数据源的类型
     */
    private String documentType;

    /**
     * Rows per request: 10 while byProduct is true and 10000 otherwise. setLoadMoreState compares
     * each result's size against this value.
     */
    private int pageSize = 10; // 每页大小
    /**
     * Chooses the request mode, the summary labels and the header columns. It starts true and only
     * the mode toggle changes it.
     */
    private boolean byProduct = true;

    private ProfitListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenant_profit_sale_detail;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new TenantProfitSaleDetailAdapter(this, dataList));
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void requestData() {
        // pageIndex is a base-class field, and the mode toggle resets it to 1 before reloading.
        presenter.loadProfitList(startDate, endDate, pageIndex, pageSize, documentType, byProduct, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // Both modes fill the same five labels differently. With byProduct true, the count is
        // documents and extraText is blank. Otherwise the count is products, costText shows
        // quantity, and each money label shifts down one slot so that profit lands in extraText.
        if (summary != null) {
            if (byProduct) {
                binding.countText.setText("单据: " + summary.getRecordCount());
                binding.costText.setText("成本: " + DecimalUtils.formatNumber(summary.getTotalCost()));
                binding.incomeText.setText("收入: " + DecimalUtils.formatNumber(summary.getTotalMoney()));
                binding.profitText.setText("盈利: " + DecimalUtils.formatNumber(summary.getTotalProfit()));
                binding.extraText.setText("");
            } else {
                binding.countText.setText("商品数: " + summary.getRecordCount());
                binding.costText.setText("数量: " + summary.getTotalCount());
                binding.incomeText.setText("成本: " + DecimalUtils.formatNumber(summary.getTotalCost()));
                binding.profitText.setText("收入: " + DecimalUtils.formatNumber(summary.getTotalMoney()));
                binding.extraText.setText("盈利: " + DecimalUtils.formatNumber(summary.getTotalProfit()));
            }
        } else {
            // With no summary, each label keeps its mode's caption and shows zero.
            if (byProduct) {
                binding.countText.setText("单据: 0");
                binding.costText.setText("成本: " + DecimalUtils.formatNumber(0d));
                binding.incomeText.setText("收入: " + DecimalUtils.formatNumber(0d));
                binding.profitText.setText("盈利: " + DecimalUtils.formatNumber(0d));
                binding.extraText.setText("");
            } else {
                binding.countText.setText("商品数: 0");
                binding.costText.setText("数量: 0");
                binding.incomeText.setText("成本: " + DecimalUtils.formatNumber(0d));
                binding.profitText.setText("收入: " + DecimalUtils.formatNumber(0d));
                binding.extraText.setText("盈利: " + DecimalUtils.formatNumber(0d));
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // START_TIME and END_TIME become this screen's date range before any request is made, and
        // are displayed reformatted as day-only dates.
        binding.nameText.setText(getIntent().getStringExtra("NAME"));
        this.startDate = getIntent().getStringExtra("START_TIME");
        this.endDate = getIntent().getStringExtra("END_TIME");
        binding.startDateText.setText(DateUtils.format(DateUtils.parse(startDate), DateUtils.DateFormatType.ONLY_DAY));
        binding.endDateText.setText(DateUtils.format(DateUtils.parse(endDate), DateUtils.DateFormatType.ONLY_DAY));
        documentType = getIntent().getStringExtra("DOCUMENT_TYPE");
        // Fields from the intent are set first, so the first reload already carries documentType
        // and the dates. The presenter is created before reload because requestData uses it.
        initViews();
        presenter = new ProfitListPresenter(this, this);

        this.reload();
    }

    @OnClick({R.id.view_back, R.id.move_month_text, R.id.view_input_date_start, R.id.view_input_date_end, R.id.mode_toggle_text})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(ON_VIEW_CLICKED_PART, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 非快速点击时才执行点击处理
    private static void onViewClickedAdvice(TenantProfitSaleDetailActivtiy activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The first View argument is the clicked view, so repeats are judged per view, as on the
        // profit list screen.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static void onViewClickedBody(TenantProfitSaleDetailActivtiy activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.view_back:
                activity.finish();
                break;
            case R.id.move_month_text:
                activity.showMonthPicker();
                break;
            case R.id.view_input_date_start:
                activity.showDateDialog(true);
                break;
            case R.id.view_input_date_end:
                activity.showDateDialog(false);
                break;
            case R.id.mode_toggle_text:
                // The list is scrolled to the top, then byProduct is flipped, pageSize is set for
                // the new mode and pageIndex is reset to 1 before reload. Example: with byProduct
                // true, a tap sets it to false, pageSize to 10000 and pageIndex to 1.
                activity.binding.recyclerView.scrollToPosition(0);

                if (activity.byProduct) {
                    activity.byProduct = false;
                    activity.pageSize = 10000;
                    activity.pageIndex = 1;
                    activity.reload();
                } else {
                    activity.byProduct = true;
                    activity.pageSize = 10;
                    activity.pageIndex = 1;
                    activity.reload();
                }

                break;
        }
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    public void showOrdersWithResult(List<ProfitRecord> result, SummaryData summary) {
        // Resets the base-class loadingMore flag now that a response has arrived.
        loadingMore = false;

        // 重置汇总信息
        this.summary = summary;
        // resetSummary reads the summary field, so the assignment above must happen first.
        this.resetSummary();

        // 更新列表
        dataList.clear();
        // The old rows are cleared first, so this call replaces the list, whereas showOrders
        // appends.
        dataList.addAll(result);

        // Headers follow the mode. When byProduct is false, modeText shows 按单据 and the three
        // headers are product code, name and quantity at weight 0.6 each. When it is true,
        // modeText shows 按商品 and the headers are date 0.7, document number 1 and document type
        // 0.5. The casts require the headers to sit in a LinearLayout.
        if (!byProduct) {
            binding.modeText.setText("按单据");
            binding.header1Text.setText("商品编号");
            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) binding.header1Text.getLayoutParams();
            param1.weight = 0.6f;
            binding.header1Text.setLayoutParams(param1);
            binding.header2Text.setText("商品名称");
            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) binding.header2Text.getLayoutParams();
            param2.weight = 0.6f;
            binding.header2Text.setLayoutParams(param2);
            binding.header3Text.setText("数量");
            LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) binding.header3Text.getLayoutParams();
            param3.weight = 0.6f;
            binding.header3Text.setLayoutParams(param3);
        } else {
            binding.modeText.setText("按商品");
            binding.header1Text.setText("日期");
            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) binding.header1Text.getLayoutParams();
            param1.weight = 0.7f;
            binding.header1Text.setLayoutParams(param1);
            binding.header2Text.setText("单据编号");
            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) binding.header2Text.getLayoutParams();
            param2.weight = 1f;
            binding.header2Text.setLayoutParams(param2);
            binding.header3Text.setText("单据类型");
            LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) binding.header3Text.getLayoutParams();
            param3.weight = 0.5f;
            binding.header3Text.setLayoutParams(param3);
        }

        // 刷新数据源
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
        // Compares the result size with pageSize. In byProduct mode a 10-row page equals pageSize
        // while 7 rows fall short; in the other mode any result under 10000 falls short.
        RecyclerViewUtils.setLoadMoreState(adapter, result.size(), pageSize);

        // 隐藏下拉刷新动画
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrders(List<ProfitRecord> result) {
        loadingMore = false;

        // Appends without clearing, and leaves the summary, headers and refresh spinner as they
        // were, unlike showOrdersWithResult.
        dataList.addAll(result);
        adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, result.size(), pageSize);
    }

    @Override
    public void showToastMessage(String message) {
        super.showToastMessage(message);
    }
}
