/*
 * Shows a read-only list of basket entries for one document within a date range taken from the
 * launching intent. initData reads DOCUMENT_TYPE, ID, START_TIME and END_TIME, shows the two
 * dates, creates a BasketListPresenter and then reloads. requestData pages by pageIndex using
 * those stored values. Deletion is hidden, tapping a row does nothing, and no cursor is derived
 * from the loaded items.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.os.Bundle;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.basket.adapter.BasketDocAdapter;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityBasketItemDocNetBinding;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.basket.presenter.BasketListPresenter;
import com.belmero.czb.hd.shared.callback.ProductListener;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

public class BasketItemDocNetActivity extends SimpleListDataActivity<Sale, BasketDocAdapter, ActivityBasketItemDocNetBinding> implements ProductListener {

    private String docId;
    private boolean isDeposit;
    private BasketListPresenter presenter;

    /**
     * No cursor is kept here; requestData relies on pageIndex alone.
     */
    @Override
    protected void initLoadingDialog() {}

    @Override
    protected void setupViews() {
        bindAdapter(new BasketDocAdapter(this, groupList));
        // Hides deletion, so rows cannot be deleted from this screen.
        adapter.setHideDelete(true);
    }

    @Override
    protected void requestData() {
        presenter.loadBaskets(
                pageIndex,
                docId,
                startDate,
                endDate,
                isDeposit,
                pendingRefresh,
                loadingMore
        );
    }

    @Override
    protected void resetSummary() {
        binding.recordCountTv.setText("单数: " + summary.getRecordCount());
        // Totals come from the basket fields of summary, which must be non-null here; the money is
        // shown through formatAbs.
        binding.countTv.setText("数量: " + DecimalUtils.formatText(summary.getBasketCount(), true));
        binding.moneyTv.setText("金额: " + DecimalUtils.formatAbs(summary.getBasketMoney(), true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_item_doc_net;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        BillType billType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));
        binding.titleTv.setText(billType.getShoreDesc() + "明细");

        // Only SY counts as a deposit. Any other type gets the return label and is sent as not a
        // deposit.
        isDeposit = billType == BillType.SY;
        if (isDeposit) {
            binding.headerBinding.nameTv.setText("押筐名称");
        } else {
            binding.headerBinding.nameTv.setText("退筐名称");
        }
        docId = getIntent().getStringExtra("ID");
        startDate = getIntent().getStringExtra("START_TIME");
        endDate = getIntent().getStringExtra("END_TIME");
        binding.startTimeTv.setText(DateUtils.formatDate(startDate));
        binding.endTimeTv.setText(DateUtils.formatDate(endDate));

        // The presenter is created after the intent values are stored and before reload, because
        // requestData reads all of them.
        presenter = new BasketListPresenter(this, this);
        reload();
    }

    @Override
    public void onProductsRemoved(List<MultiTypeItem> itemList) {
        initLoadingDialog();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onItemClicked(int position) {

    }
}
