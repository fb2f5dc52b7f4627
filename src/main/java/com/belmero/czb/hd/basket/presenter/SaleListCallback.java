/*
 * Turns a page of sales into a flat list of rows: each sale (type 2) is followed by its basket
 * items (type 3). Sales are numbered by the presenter's shared position counter, and items are
 * numbered from 1 within each sale. Each item's count and money are summed onto its sale. The rows
 * and sales go to the view's showStats, and the statistics are added only for non-stat queries.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.shared.callback.ProductListener;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.ArrayList;
import java.util.List;

class SaleListCallback extends HttpObserver {
    final SaleListPresenter presenter;
    /**
     * append only affects whether loading is shown; rows are built the same way either way.
     */
    final boolean append;
    final boolean statQuery;

    SaleListCallback(SaleListPresenter presenter,
                            BaseActivity activity,
                            boolean append,
                            boolean statQuery) {
        super(activity);
        this.presenter = presenter;
        this.append = append;
        this.statQuery = statQuery;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        // Only a fresh, non-stat load shows the loading view; appends and stat queries load
        // silently.
        if (!append && !statQuery) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // A non-stat response restarts numbering at 1, while a stat response continues from the
        // counter's current value.
        if (!statQuery) presenter.position = 0;
        List<MultiTypeItem> items = new ArrayList<>();
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        double totalCount;
        double totalMoney;

        for (Sale sale : sales) {
            // Example: the counter is at 0 and three sales arrive; they get positions 1, 2 and 3
            // and the counter is left at 3, so a following stat response starts at 4.
            sale.setPosition(++presenter.position);
            items.add(new MultiTypeItem(2, sale));

            List<BasketItem> basketItems = sale.getBasketItemList();
            // Totals are reset for each sale, so a sale without items is given a count and money
            // of 0.
            totalCount = 0;
            totalMoney = 0;
            if (null != basketItems && !basketItems.isEmpty()) {
                int i = 0;
                for (BasketItem basketItem : basketItems) {
                    basketItem.setPosition(++i);
                    // Each item is given its parent's sale id, basket id (the sale's id) and
                    // document type, so an item row can be handled without its sale.
                    basketItem.setSaleId(sale.getSaleId());
                    basketItem.setBasketId(sale.getId());
                    basketItem.setDocumentType(sale.getDocumentType());

                    // Count and money are accumulated through DecimalUtils.add2 and written to the
                    // sale after the loop.
                    totalCount = DecimalUtils.add2(totalCount, basketItem.getBasketCount());
                    totalMoney = DecimalUtils.add2(totalMoney, basketItem.getBasketMoney());
                    items.add(new MultiTypeItem(3, basketItem));
                }
            }

            sale.setTotalCount(totalCount);
            sale.setTotalMoney(totalMoney);
        }

        SummaryData statistics = response.getStatistics();

        presenter.getView().hideLoading();
        // Stat queries go to the two-list showStats, and only non-stat queries receive the statistics.
        if (statQuery) {
            ((ProductListener) presenter.getView()).showStats(items, sales);
        } else {
            ((ProductListener) presenter.getView()).showStats(items, sales, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException error) {
        // Transport errors are reported through the view's onMessage.
        presenter.getView().hideLoading();
        presenter.getView().onMessage(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }
}
