/*
 * Shows a paged list of basket summary rows for one document type, with totals in a summary bar.
 * initData runs the setup in order: it reads the document type from the intent, picks the header
 * captions, builds the month lists and creates the presenter before reload starts the first query.
 * requestData asks the presenter for pages of 10 within the inherited start and end dates.
 * resetSummary writes the totals, and tapping a row opens the item-level document screen for the
 * same period and type.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.adapter.BasketSummaryAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewItemDecoration;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.databinding.ActivityBasketSummaryBinding;
import com.belmero.czb.hd.shared.callback.BasketListener;
import com.belmero.czb.hd.basket.presenter2.BasketTypeQueryPresenter;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;

public class SupplyBasketSummaryActivity
        extends SimpleListDataActivity<BasketItem, BasketSummaryAdapter, ActivityBasketSummaryBinding>
        implements BasketListener {

    /**
     * Parsed from the DOCUMENT_TYPE extra; onItemClicked hands its name() back on so the detail
     * screen gets the same type.
     */
    private BillType documentType;

    /**
     * True only for BillType.GSSY; it chooses the header captions and is sent with every query.
     */
    private boolean isGssyType;

    private BasketTypeQueryPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_summary;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void setupViews() {
        bindAdapter(new BasketSummaryAdapter(dataList, this));
    }

    @Override
    protected void requestData() {
        // Page size is fixed at 10; the paging, date-range and refresh flags are inherited state
        // passed through as they stand.
        presenter.queryBasketTypes(pageIndex, 10, startDate, endDate, isGssyType, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.valueTwoText.setText("\u540d\u79f0: " + summary.getRecordCount());
        binding.labelTwoText.setText("\u6570\u91cf: " + DecimalUtils.formatText(summary.getBasketCount(), true));
        // Record count is shown as is, while count and money go through DecimalUtils with
        // different formatters.
        binding.valueOneText.setText("\u91d1\u989d: " + DecimalUtils.formatAbs(summary.getBasketMoney(), true));
    }

    @Override
    protected void initRecyclerView(RecyclerView view) {
        super.initRecyclerView(view);

        // Runs after the base setup; each call adds another decoration, so this should happen once
        // per view.
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration(this, 1));
    }

    @Override
    protected void onItemClicked(int position) {
        // position indexes dataList directly, so it must match the list the adapter currently
        // shows.
        BasketItem item = dataList.get(position);
        // Keys and values pair up by index, so the four values below must stay in this order.
        String[] keys = {"ID", "START_TIME", "END_TIME", "DOCUMENT_TYPE"};
        ActivityNavigator.start(this, SupplyBasketItemDocNetActivity.class, keys,
                new Object[]{item.getId(), startDate, endDate, documentType.name()}, false);
    }

    /**
     * The month label opens the month picker, as on BasketSummaryActivity.
     */
    @OnClick(R.id.txtv_happen_month)
    public void onViewClicked() {
        showMonthPicker();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));

        binding.labelOneText.setText(documentType.getShoreDesc() + "\u6c47\u603b");

        // GSSY documents list deposited baskets, all others returned baskets
        isGssyType = documentType == BillType.GSSY;
        if (isGssyType) {
            binding.headerBinding.numberText.setText("\u62bc\u7b50\u7f16\u53f7");
            binding.headerBinding.nameText.setText("\u62bc\u7b50\u540d\u79f0");
        } else {
            binding.headerBinding.numberText.setText("\u9000\u7b50\u7f16\u53f7");
            binding.headerBinding.nameText.setText("\u9000\u7b50\u540d\u79f0");
        }

        initMonthLists();
        // requestData calls the presenter, so it must exist before reload triggers the first
        // query.
        presenter = new BasketTypeQueryPresenter(this, this);
        reload();
    }
}
