/*
 * Lists per-product sales totals for a date range, optionally narrowed to one product type, and
 * opens that product's orders when a row is tapped. SimpleListDataActivity drives it through the
 * overridden hooks: setupViews binds the adapter to dataList, requestData asks the presenter for
 * the page at pageIndex, and resetSummary fills the totals bar from summary. A type change resets
 * paging before reloading.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.popup.ProductTypePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySaleSummaryBinding;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sale.presenter.ProductSalesPresenter;
import com.belmero.czb.hd.sale.view.SaleProductSummaryView;
import com.belmero.czb.hd.sale.adapter.other.SaleSummaryAdapter;
import com.belmero.czb.hd.sale.bean.SaleProductSummary;

public class SaleSummaryActivity extends SimpleListDataActivity<SaleProductSummary, SaleSummaryAdapter, ActivitySaleSummaryBinding>
        implements SaleProductSummaryView {

    private ProductSalesPresenter presenter;
    /**
     * Null until a type is chosen from the popup; passed unchanged as the type filter of every
     * query.
     */
    private String productTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_summary;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SaleSummaryAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        presenter.queryProductSales(pageIndex, startDate, endDate, null, productTypeId, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        binding.tvRecordCount.setText("商品: " + summary.getRecordCount());
        // A null or zero unpacked count shows only the sale count; with 3 unpacked, the formatted
        // 3 is appended in parentheses.
        binding.tvSaleCount.setText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) == 0
                        ? "" : "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")"));
        // Unpacked weight is added to sale weight via add2, so one total is shown.
        binding.tvSaleWeight.setText("重量: " + DecimalUtils.formatPlain(DecimalUtils.add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
        binding.tvRealMoney.setText("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));
        binding.tvMlMoney.setText("抹零: " + DecimalUtils.formatNumber(summary.getMlMoney()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.tvProductType.setText("全部分类");
        binding.tvQueryType.setText("按月查询");
        initMonthLists();
        // Created before reload; requestData calls this presenter without a null check.
        presenter = new ProductSalesPresenter(this, this);
        reload();
    }

    @Override
    @SingleClick
    protected void onItemClicked(int position) {
        // A position below 0 or at or past dataList.size() is ignored, so get never throws here.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        SaleProductSummary summary = dataList.get(position);
        // Keys pair by index with the values below and match the extras
        // SaleSummaryProductActivity.initData reads; startDate and endDate carry this screen's
        // range into the drill-down.
        final String[] keys = {"ID", "NAME", "START_TIME", "END_TIME"};
        ActivityNavigator.start(this, SaleSummaryProductActivity.class, keys, new Object[] {
                summary.getId(),
                summary.getProductName(),
                startDate,
                endDate
        }, false);
    }

    @OnClick({R.id.tv_product_type, R.id.tv_sale_query})
    @SingleClick
    public void onFilterClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_product_type:
                ProductTypePopup.show(this, binding.tvProductType, type -> {
                    // The callback stores the type id and label, then resets pageIndex to 1 so
                    // reload starts from the first page under the new filter.
                    productTypeId = type.getId();
                    binding.tvProductType.setText(type.getProductTypeName());
                    pageIndex = 1;
                    reload();
                });
                break;
            case R.id.tv_sale_query:
                showMonthPicker();
                break;
        }
    }

    @Override
    protected void initLoadingDialog() {}
}
