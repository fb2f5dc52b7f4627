/*
 * Lists one product's supply order items over a date range, with a totals footer. The product id
 * and dates arrive as intent extras from the summary page; without an id, a data error dialog is
 * shown and nothing loads. Pages are requested by pageIndex through ProductSupplyPagePresenter,
 * whose results come back through showItems.
 */
package com.belmero.czb.hd.supply.activity.other;

import com.belmero.czb.hd.core.base.SummaryData;
import java.util.List;
import android.os.Bundle;
import android.text.TextUtils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.presenter2.ProductSupplyPagePresenter;
import com.belmero.czb.hd.basket.view.CarListView;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySupplySummaryProductBinding;
import com.belmero.czb.hd.supply.adapter.other.SupplySummaryProductAdapter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;

public class SupplySummaryProductActivity extends
        SimpleListDataActivity<SupplyOrderItem, SupplySummaryProductAdapter, ActivitySupplySummaryProductBinding>
        implements CarListView {

    /**
     * Set only from the ID extra. The START_TIME and END_TIME extras fill startDate and endDate.
     */
    private String productId;
    private ProductSupplyPagePresenter presenter;

    /**
     * Nothing is needed here, because paging follows pageIndex.
     */
    @Override
    protected void initLoadingDialog() {
        // no-op
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SupplySummaryProductAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // Unlike the summary page, this request also passes loadingMore.
        presenter.pageProductSupplies(
                pageIndex, productId, startDate, endDate, pendingRefresh, loadingMore);
    }
    @Override
    protected void resetSummary() {
        binding.o.setText("单数: " + summary.getRecordCount());
        binding.l.setText("件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()));
        binding.p.setText("重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()));
        binding.m.setText("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));
        // Shows getMlMoney exactly as the summary gives it, while the summary page computes its
        // own difference of supply and real money.
        binding.n.setText("抹零: " + DecimalUtils.formatNumber(summary.getMlMoney()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        productId = getIntent().getStringExtra("ID");
        // An empty or missing ID stops setup before the presenter is created, so no load is made.
        if (TextUtils.isEmpty(productId)) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        startDate = getIntent().getStringExtra("START_TIME");
        endDate = getIntent().getStringExtra("END_TIME");
        // The raw extras stay in startDate and endDate for requests; only the shown text is
        // formatted.
        binding.g.setText(DateUtils.formatDate(startDate));
        binding.f.setText(DateUtils.formatDate(endDate));

        presenter = new ProductSupplyPagePresenter(this, this);
        reload();
    }

    /**
     * Row taps do nothing on this page.
     */
    @SingleClick
    @Override
    protected void onItemClicked(int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_summary_product;
    }

    /**
     * CarListView's names for the list page's own showOrders / showOrdersWithResult: a
     * later page is appended, a first page replaces the rows and the summary.
     */
    public void showItems(List<SupplyOrderItem> items) {
        showOrders(items);
    }

    public void showItems(List<SupplyOrderItem> items, SummaryData summary) {
        showOrdersWithResult(items, summary);
    }
}
