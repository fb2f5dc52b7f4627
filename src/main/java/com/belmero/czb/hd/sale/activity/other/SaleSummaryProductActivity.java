/*
 * Lists the sale orders of one product within the date range handed over by SaleSummaryActivity,
 * paging through the same SimpleListDataActivity hooks as the summary screen. The print button
 * asks the presenter for all matching orders, and showOrdersWithResult queues them as one batch on
 * the printer from PrinterFactory. The adapter is bound to groupList rather than dataList.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivitySaleSummaryProductBinding;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sale.presenter.ProductSaleOrdersPresenter;
import com.belmero.czb.hd.sale.view.ProductSalesView;
import com.belmero.czb.hd.sale.adapter.other.SaleSummaryProductAdapter;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

public class SaleSummaryProductActivity extends SimpleListDataActivity<Sale, SaleSummaryProductAdapter, ActivitySaleSummaryProductBinding>
        implements ProductSalesView {

    private ProductSaleOrdersPresenter presenter;
    private String productId;
    /**
     * Used only as the title passed to the print batch.
     */
    private String productName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_summary_product;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SaleSummaryProductAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // Unlike the summary screen, loadingMore is passed too.
        presenter.loadProductSales(pageIndex, productId, startDate, endDate, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.tvRecordCount.setText("单数: " + summary.getRecordCount());
        binding.tvSaleCount.setText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) == 0
                        ? "" : "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")"));
        // Weight uses sumText on the two weights rather than formatting an add2 result.
        binding.tvSaleWeight.setText("重量: " + DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight()));
        binding.tvRealMoney.setText("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));
        binding.tvMlMoney.setText("抹零: " + DecimalUtils.formatNumber(summary.getMlMoney()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        productId = getIntent().getStringExtra("ID");
        productName = getIntent().getStringExtra("NAME");
        // A missing or empty ID shows the error dialog and returns before the dates, presenter or
        // first reload are set up.
        if (TextUtils.isEmpty(productId)) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        // These extras come from SaleSummaryActivity.onItemClicked and are shown formatted in the
        // two date labels.
        startDate = getIntent().getStringExtra("START_TIME");
        endDate = getIntent().getStringExtra("END_TIME");
        binding.tvStartTime.setText(DateUtils.formatDate(startDate));
        binding.tvEndTime.setText(DateUtils.formatDate(endDate));
        presenter = new ProductSaleOrdersPresenter(this, this);
        reload();
    }

    @Override
    public void showOrdersWithResult(List<Sale> sales, SummaryData summaryData) {
        // The empty check also keeps the get(0) and get(size - 1) calls below from throwing.
        if (sales.isEmpty()) {
            showToastMessage("暂无数据");
            return;
        }

        // The last sale's time is passed before the first sale's as the batch's two times; with
        // one sale both are equal.
        PrinterFactory.create().queueSaleBatch(sales, summaryData, productName,
                DateUtils.formatDateTime(sales.get(sales.size() - 1).getCreatedTime()),
                DateUtils.formatDateTime(sales.get(0).getCreatedTime()));
    }

    // Rows of this list open no detail page.
    @Override
    @SingleClick
    protected void onItemClicked(int position) {

    }

    @SingleClick
    @OnClick(R.id.tv_print)
    public void onViewClicked() {
        // Requests every order for the product and range, not one page.
        presenter.loadAllProductSales(productId, startDate, endDate);
    }

    @Override
    protected void initLoadingDialog() {}
}
