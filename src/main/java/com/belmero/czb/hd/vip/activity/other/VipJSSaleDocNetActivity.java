/*
 * Lists the sales belonging to one member settlement document, which is passed in the "DATA"
 * extra. Pages are requested by that document's id, with the last row's created timestamp held in
 * errorMessage as the cursor. The header shows a refund amount when the received money is
 * negative, and otherwise the settlement and discount amounts. The submit button prints the list,
 * and it loads every sale first when only part of the list is loaded.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.os.Bundle;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.ActivityVipSettlementSaleDocNetBinding;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.presenter4.SaleListPresenter;
import com.belmero.czb.hd.mvp.view.SettlementSaleView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.adapter.VipSettlementSaleDocNetAdapter;

import java.util.List;

/**
 *
 * 会员结算单对应销售详情
 * */

public class VipJSSaleDocNetActivity extends SimpleListDataActivity<Sale, VipSettlementSaleDocNetAdapter, ActivityVipSettlementSaleDocNetBinding> implements SettlementSaleView {
    /**
     * The settlement document from the intent; its id keys every page request and the full load
     * for printing, and it is passed as the print header.
     */
    private Sale sale;
    private SaleListPresenter presenter;

    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            // The last row's created timestamp becomes the cursor for the next page; an empty list
            // clears it, so loading starts from the first page.
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
    bindAdapter(new VipSettlementSaleDocNetAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // The cursor set in initLoadingDialog is passed here together with the base list's refresh
        // and load-more flags.
        presenter.loadSalesPage(sale.getId(), errorMessage, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.countText.setText("单数: " + summary.getRecordCount());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.sale = (Sale) getIntent().getSerializableExtra("DATA");
        if (sale == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        // A negative received amount is treated as a refund: its absolute value is shown, and the
        // discount line is blanked.
        if (sale.getReceivedMoney() < 0) {
            binding.amountText.setText("退款金额: " + DecimalUtils.formatAbs(sale.getReceivedMoney(), true));
            binding.discountText.setText("");
        } else {
            binding.amountText.setText("结算金额: " + DecimalUtils.formatNumber(sale.getReceivedMoney()));
            binding.discountText.setText("优惠金额: " + DecimalUtils.formatNumber(sale.getPayDiscountMoney()));
        }
        presenter = new SaleListPresenter(this, this);
        reload();
    }

    @Override
    public void submit(List<Sale> saleList, SummaryData summary) {
        if (saleList.isEmpty()) {
            return;
        }
        // The settlement document is queued together with its sales and summary.
        PrinterFactory.create().queueSaleList(sale, saleList, summary);
    }

    /**
     * Rows have no tap action on this screen.
     */
    @Override
    protected void onItemClicked(int position) { }

    /** 事件处理 ······················································ */

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        if (summary == null) return;
        // If the loaded rows fall short of the record count, all sales are requested; otherwise
        // the loaded rows are printed directly.
        if (summary.getRecordCount() != dataList.size()) {
            presenter.loadAllSales(sale.getId());
        } else {
            submit(dataList, summary);
        }
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_vip_settlement_sale_doc_net; }
}
