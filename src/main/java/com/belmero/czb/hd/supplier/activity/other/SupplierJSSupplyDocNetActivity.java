/*
 * Shows the supply orders that belong to one supplier settlement document, passed in the intent
 * under "DATA", and can print them. initData reads the document, fills the amount labels, creates
 * the presenter and calls reload. requestData then pages through the orders by the document id and
 * a cursor taken from the last loaded row. The print button either prints the rows already loaded
 * or, if the summary reports more records than are loaded, asks the presenter to fetch the full
 * set. showSupplyStats queues the print job.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.os.Bundle;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivityVipSettlementSaleDocNetBinding;
import com.belmero.czb.hd.mvp.presenter.SupplyRequest;
import com.belmero.czb.hd.mvp.view.SupplyStatsListView;
import com.belmero.czb.hd.supplier.adapter.SupplierJsSupplyDocNetAdapter;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

/**
 * Desc       :供应商结算单（筛选）- 进货单明细页（根据单号过滤好的）
 */
public class SupplierJSSupplyDocNetActivity extends SimpleListDataActivity<SupplyOrder, SupplierJsSupplyDocNetAdapter, ActivityVipSettlementSaleDocNetBinding>
        implements SupplyStatsListView {

    /**
     * Set once in initData. requestData and the print button use its id, so both depend on
     * initData having found it.
     */
    private SupplyOrder doc;
    /**
     * The paging cursor that requestData sends. It is null when nothing is loaded, otherwise the
     * created timestamp of the last loaded row.
     */
    private String lastCreatedTime;

    private SupplyRequest presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_settlement_sale_doc_net;
    }

    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            lastCreatedTime = null;
        } else {
            // With three rows loaded, the cursor becomes the third row's timestamp as a string, so
            // the next page continues after it.
            lastCreatedTime = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        SupplierJsSupplyDocNetAdapter adapter = new SupplierJsSupplyDocNetAdapter(this, groupList);
        bindAdapter(adapter);
    }

    @Override
    protected void onItemClicked(int position) {
    }

    @Override
    protected void requestData() {
        presenter.fetchSupplies(doc.getId(), lastCreatedTime, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.countText.setText("单数: " + summary.getRecordCount());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        doc = (SupplyOrder) getIntent().getSerializableExtra("DATA");
        // On this path the presenter stays null and reload is never called, so no data request is
        // made.
        if (doc == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // A negative paid amount is treated as a refund. For -50 the label shows a refund amount
        // of 50 and the rounding-off label is cleared; otherwise the settlement and rounding-off
        // amounts are shown as they are.
        if (doc.getActualPaidMoney() < 0) {
            binding.amountText.setText("退款金额: " + DecimalUtils.formatAbs(doc.getActualPaidMoney(), true));
            binding.discountText.setText("");
        } else {
            binding.amountText.setText("结算金额: " + DecimalUtils.formatNumber(doc.getActualPaidMoney()));
            binding.discountText.setText("抹零金额: " + DecimalUtils.formatNumber(doc.getPayDiscountMoney()));
        }

        // The presenter must exist before reload, because requestData calls it directly.
        presenter = new SupplyRequest(this, this);

        reload();
    }

    @Override
    public void showSupplyStats(List<SupplyOrder> dataList, SummaryData summary) {
        // An empty list queues nothing and shows no message.
        if (dataList.isEmpty()) {
            return;
        }
        PrinterFactory.create().queueSupplyList(doc, dataList, summary);
    }

    @Override
    protected void init() {
        super.init();
        binding.titleText.setText("进货单明细");
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // With no summary the click does nothing, since the record count below comes from it.
        if (summary == null) return;
        // If the summary reports 45 records but only 20 are loaded, the full set is requested from
        // the presenter. If the counts match, the loaded list is printed straight away.
        if (summary.getRecordCount() != dataList.size()) {
            presenter.fetchSales(doc.getId());
        } else {
            showSupplyStats(dataList, summary);
        }
    }
}
