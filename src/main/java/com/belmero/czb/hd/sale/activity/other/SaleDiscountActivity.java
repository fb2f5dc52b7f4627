/*
 * Shows a paged list of discounted sales, with a document count and a total discount, filtered by
 * date range and a search keyword. requestData passes the dates, a paging cursor held in
 * errorMessage, the keyword and the refresh/load-more flags to DiscountPresenter.
 * initLoadingDialog derives that cursor from the last loaded item. Typing in the search box
 * schedules a reload on the shared handler.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.os.Bundle;
import android.text.Editable;

import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySaleDiscountBinding;
import com.belmero.czb.hd.sale.presenter.DiscountPresenter;
import com.belmero.czb.hd.query.view.SaleListView;
import com.belmero.czb.hd.sale.adapter.other.SaleDiscountAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.DecimalUtils;

/**
 * 销售折让
 */
public class SaleDiscountActivity extends SimpleListDataActivity<Sale, SaleDiscountAdapter, ActivitySaleDiscountBinding>
        implements SaleListView {

    private DiscountPresenter presenter;
    private String searchText;
    private Runnable searchRunnable = this::reload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_discount;
    }

    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            // The cursor is the created timestamp of the last item as a string. For example, after
            // 20 items are loaded it is the 20th item's timestamp. It is null when the list is
            // empty.
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SaleDiscountAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        presenter.loadDiscounts(startDate, endDate, errorMessage, searchText, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // When summary is null, zero values are shown instead.
        if (summary != null) {
            binding.tvCount.setText("单数: " + summary.getRecordCount());
            binding.tvDiscount.setText("折让: " + DecimalUtils.formatNumber(summary.getPayDiscountMoney()));
        } else {
            binding.tvCount.setText("单数: 0");
            binding.tvDiscount.setText("折让: 0.00");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new DiscountPresenter(this, this);
        reload();
    }

    @Override
    protected void onItemClicked(int index) {
    }

    /**
     * 关键字Focus变化监听
     */
    @OnFocusChange(R.id.et_search)
    public void onEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search box has focus, and the same flag chooses the search
        // delay below.
        loadMoreEnabled = !hasFocus;
    }

    /**
     * 关键字变化监听, 加入延时
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Cancelling the pending reload first means fast typing causes a single reload. For
        // example, three letters typed within 500 ms reload once with all three.
        if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
        this.searchText = editable.toString().trim();
        // The delay is 0 ms when the box has no focus (loadMoreEnabled true) and 500 ms while it
        // has focus.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }
}
