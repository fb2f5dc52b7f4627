/*
 * Shows the basket rows of one document, taken from the ID extra, within the START_TIME to
 * END_TIME range, along with the document type's label and summary totals. initData copies the
 * extras into fields and the inherited date range, then creates BasketTypeBasketsPresenter and
 * calls reload. requestData then pages by pageIndex. Rows are read-only: delete is hidden in the
 * adapter and taps do nothing.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.os.Bundle;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.adapter.SupplyBasketDocAdapter;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityBasketItemDocNetBinding;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.presenter2.BasketTypeBasketsPresenter;
import com.belmero.czb.hd.basket.view.SupplyListView;

import java.util.List;

/**
 * 筐单据的筐明细
 * <p>
 */

public class SupplyBasketItemDocNetActivity extends SimpleListDataActivity<SupplyOrder, SupplyBasketDocAdapter, ActivityBasketItemDocNetBinding> implements SupplyListView {

    private String docId;
    private boolean isDeposit;
    private BasketTypeBasketsPresenter presenter;

    @Override
    protected void setupViews() {
        bindAdapter(new SupplyBasketDocAdapter(this, groupList));
        // Called right after bindAdapter, which is what sets adapter.
        adapter.setHideDelete(true);
    }

    @Override
    protected void requestData() {
        // Pages by pageIndex rather than by a last-row cursor, so nothing needs to be kept between
        // loads.
        presenter.queryBasketsByType(pageIndex, docId, startDate, endDate, isDeposit, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {

        binding.recordCountTv.setText("单数: " + summary.getRecordCount());
        // Uses the combined basket count and money rather than separate deposit and return totals.
        binding.countTv.setText("数量: " + DecimalUtils.formatText(summary.getBasketCount(), true));
        binding.moneyTv.setText("金额: " + DecimalUtils.formatAbs(summary.getBasketMoney(), true));
    }

    /**
     * Keeps no cursor. showItems still calls this before refreshing rows.
     */
    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        BillType documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));
        binding.titleTv.setText(documentType.getShoreDesc() + "明细");

        // Only GSSY counts as a deposit, and other types get the return label.
        isDeposit = BillType.GSSY == documentType;
        if (isDeposit) {
            binding.headerBinding.nameTv.setText("押筐名称");
        } else {
            binding.headerBinding.nameTv.setText("退筐名称");
        }

        docId = getIntent().getStringExtra("ID");
        // The date range comes from the caller and fills the inherited fields that requestData
        // sends. It is set before reload so that the first query already uses it.
        startDate = getIntent().getStringExtra("START_TIME");
        endDate = getIntent().getStringExtra("END_TIME");

        binding.startTimeTv.setText(DateUtils.formatDate(startDate));
        binding.endTimeTv.setText(DateUtils.formatDate(endDate));

        // The presenter is created last, just before reload, because requestData calls it.
        presenter = new BasketTypeBasketsPresenter(this, this);

        reload();
    }

    @Override
    public void showItems(List<MultiTypeItem> items) {

        initLoadingDialog();

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_item_doc_net;
    }
}
