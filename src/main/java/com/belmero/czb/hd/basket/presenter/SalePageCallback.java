/*
 * Builds the same sale and item rows as SaleListCallback, but for BasketListPresenter. Its
 * currentPage field serves as the running sale number. Item totals are not computed, and the view
 * methods are called without a cast. Loading is shown only for fresh non-stat loads. Transport
 * errors appear as an alert, and business errors are forwarded to the view.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.ArrayList;
import java.util.List;

class SalePageCallback extends HttpObserver {
    final BasketListPresenter presenter;
    final boolean append;
    final boolean statQuery;

    SalePageCallback(BasketListPresenter presenter,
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
        if (!append && !statQuery) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // currentPage is reset for non-stat responses and then incremented once per sale, so it
        // ends up holding the last sale position. For example, ten sales leave it at 10.
        if (!statQuery) presenter.currentPage = 0;

        List<MultiTypeItem> items = new ArrayList<>();

        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        for (Sale sale : sales) {
            // A stat response continues numbering from where the previous response left
            // currentPage.
            sale.setPosition(++presenter.currentPage);
            items.add(new MultiTypeItem(2, sale));

            List<BasketItem> basketItems = sale.getBasketItemList();
            if (null != basketItems && !basketItems.isEmpty()) {
                // Items are numbered from 1 within each sale, and each is given the sale id,
                // basket id and document type of its parent.
                int i = 0;
                for (BasketItem basketItem : basketItems) {
                    basketItem.setPosition(++i);
                    basketItem.setSaleId(sale.getSaleId());
                    basketItem.setBasketId(sale.getId());
                    basketItem.setDocumentType(sale.getDocumentType());
                    items.add(new MultiTypeItem(3, basketItem));
                }
            }
        }

        SummaryData statistics = response.getStatistics();

        presenter.getView().hideLoading();

        // Stat queries go to the two-list showStats, and only non-stat queries receive the statistics.
        if (statQuery) {
            presenter.getView().showStats(items, sales);
        } else {
            presenter.getView().showStats(items, sales, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException error) {
        presenter.getView().hideLoading();
        // Transport errors appear as an alert; business errors are passed whole to the view's
        // onBizError.
        presenter.getView().showAlert(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
