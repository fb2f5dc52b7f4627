/*
 * Shows a paged list of basket summary rows for one document type, with a header of record count,
 * basket count and money totals. initData reads the DOCUMENT_TYPE extra, labels the screen, builds
 * the presenter and calls reload. The base class then drives requestData, which asks the presenter
 * for pages of ten rows within the chosen start and end dates. Tapping a row opens the per-basket
 * document screen for that row's id and the same date range, and tapping the month field opens the
 * month picker.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.adapter.BasketSummaryAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.presenter.BasketQueryPresenter;
import com.belmero.czb.hd.shared.callback.BasketListener;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewItemDecoration;
import com.belmero.czb.hd.databinding.ActivityBasketSummaryBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;

/**
 * 筐汇总列表
 * <p>
 */

public class BasketSummaryActivity extends SimpleListDataActivity<BasketItem, BasketSummaryAdapter, ActivityBasketSummaryBinding> implements BasketListener {

    private BillType documentType;
    private boolean isDeposit;  // 是否是押筐
    private BasketQueryPresenter presenter;

    @Override
    protected void setupViews() {
        // The adapter is given the inherited dataList and this activity, which serves as its
        // BasketListener.
        bindAdapter(new BasketSummaryAdapter(dataList, this));
    }

    @Override
    protected void requestData() {
        // The page size is fixed at 10. pageIndex, the date range and the refresh and load-more
        // flags come from the base class, and isDeposit is passed through as initData set it.
        presenter.queryBaskets(pageIndex, 10, startDate, endDate, isDeposit, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {

        binding.valueTwoText.setText("名称: " + summary.getRecordCount());
        binding.labelTwoText.setText("数量: " + DecimalUtils.formatText(summary.getBasketCount(), true));
        binding.valueOneText.setText("金额: " + DecimalUtils.formatAbs(summary.getBasketMoney(), true));
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // The divider decoration goes onto binding.recyclerView, on top of whatever
        // super.initRecyclerView already set up.
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration(this, 1));
    }

    @Override
    protected void onItemClicked(int position) {

        BasketItem item = dataList.get(position);

        // Sends the row id and this screen's date range, so the detail screen covers the same
        // period. The document type is sent as its enum constant name.
        ActivityNavigator.start(this, BasketItemDocNetActivity.class,
                new String[] { "ID", "START_TIME", "END_TIME", "DOCUMENT_TYPE" },
                new Object[] { item.getId(), startDate, endDate, documentType.name() },
                false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));
        binding.labelOneText.setText(documentType.getShoreDesc() + "汇总");

        // Only SY counts as a deposit here, and every other type gets the return-basket headers.
        isDeposit = BillType.SY == documentType;

        if (isDeposit) {
            binding.headerBinding.numberText.setText("押筐编号");
            binding.headerBinding.nameText.setText("押筐名称");
        } else {
            binding.headerBinding.numberText.setText("退筐编号");
            binding.headerBinding.nameText.setText("退筐名称");
        }

        initMonthLists();

        // The presenter is created before reload because requestData calls it; a load started
        // earlier would find the field null.
        presenter = new BasketQueryPresenter(this, this);

        reload();
    }

    @OnClick(R.id.txtv_happen_month)
    public void onViewClicked() {
        // 忽略快速重复点击
        if (!FastClickAspect.aspectOf().isFastClick(null)) {
            // isFastClick receives null because this handler has no view parameter.
            showMonthPicker();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_summary;
    }

    @Override
    protected void initLoadingDialog() {

    }
}
