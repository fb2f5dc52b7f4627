/*
 * Lists per-product supply statistics for a date range, optionally limited to one product type,
 * with a totals footer. Pages are requested by pageIndex through ProductSupplyListPresenter, which
 * answers through showProducts. Tapping a row opens SupplySummaryProductActivity for that product
 * with the same dates. The two buttons open a month picker or a product type popup, and choosing a
 * type reloads from page 1.
 */
package com.belmero.czb.hd.supply.activity.other;

import com.belmero.czb.hd.core.base.SummaryData;
import java.util.List;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.basket.document.SupplyProductStat;
import com.belmero.czb.hd.basket.presenter2.ProductSupplyListPresenter;
import com.belmero.czb.hd.basket.view.CarPageView;
import com.belmero.czb.hd.common.popup.ProductTypePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySupplySummaryBinding;
import com.belmero.czb.hd.supply.adapter.other.SupplySummaryAdapter;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.WeightUtils;

/**
 * description: 收货汇总
 */
public class SupplySummaryActivity extends
        SimpleListDataActivity<SupplyProductStat, SupplySummaryAdapter, ActivitySupplySummaryBinding>
        implements CarPageView {

    /**
     * Stays null until a type is picked in the popup, and is then sent with every request.
     */
    private String typeId;
    private ProductSupplyListPresenter presenter;

    /**
     * Nothing is needed here, because paging follows pageIndex rather than a cursor taken from the
     * last row.
     */
    @Override
    protected void initLoadingDialog() {
        // no-op
    }

    @Override
    protected void setupViews() {
        // The adapter is bound straight to dataList, so click positions index dataList.
        bindAdapter(new SupplySummaryAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // The fifth argument is always null here, and unlike the order list no loadingMore flag is
        // passed.
        presenter.listProductSupplies(
                pageIndex, startDate, endDate, typeId, null, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        binding.r.setText("商品: " + summary.getRecordCount());
        binding.p.setText("件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()));
        binding.s.setText("重量: " + WeightUtils.formatWeight(summary.getSupplyWeight()));
        binding.q.setText("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));
        // Shows supply money minus real money; for example, 120.50 - 120.00 gives 0.50. The money
        // line above shows real money.
        binding.c.setText("抹零: " + DecimalUtils.subtractFixed2String(summary.getSupplyMoney(), summary.getRealMoney()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initDateViews();
        // The presenter must exist before reload, because reload leads to requestData.
        presenter = new ProductSupplyListPresenter(this, this);
        reload();
    }

    @SingleClick
    @Override
    protected void onItemClicked(int position) {
        // Positions outside dataList are ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        SupplyProductStat item = dataList.get(position);
        String[] keys = {"ID", "SUPPLY_MODE", "START_TIME", "END_TIME"};
        // The product page reads ID, START_TIME and END_TIME from these extras to load the same
        // product over the same dates.
        Object[] values = {item.getId(), item.getSupplyMode(), startDate, endDate};
        ActivityNavigator.start(this, SupplySummaryProductActivity.class, keys, values, false);
    }

    @SingleClick
    @OnClick({R.id.rb_select, R.id.rb_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_return:
                showMonthPicker();
                break;
            case R.id.rb_select:
                ProductTypePopup.show(this, binding.l, treeResult -> {
                    typeId = treeResult.getId();
                    binding.l.setText(treeResult.getProductTypeName());
                    // Resetting to page 1 makes the new type filter fetch from the start instead
                    // of continuing the old paging.
                    pageIndex = 1;
                    reload();
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_summary;
    }

    /**
     * CarPageView's names for the list page's own showOrders / showOrdersWithResult: a
     * later page is appended, a first page replaces the rows and the summary.
     */
    public void showProducts(List<SupplyProductStat> items) {
        showOrders(items);
    }

    public void showProducts(List<SupplyProductStat> items, SummaryData summary) {
        showOrdersWithResult(items, summary);
    }
}
