/*
 * Turns a discount-sale response into one flat list for the SaleListView, with each sale followed
 * by its product lines. DiscountPresenter creates one per request. The quiet and append flags
 * decide whether a loading dialog appears, and whether row numbers continue from the presenter's
 * shared position field or restart it.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.query.view.SaleListView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class DiscountListCallback extends HttpObserver {
    final DiscountPresenter presenter;
    final boolean quiet;
    final boolean append;

    DiscountListCallback(DiscountPresenter presenter, BaseActivity activity, boolean quiet, boolean append) {
        super(activity);
        this.presenter = presenter;
        this.quiet = quiet;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!quiet && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<MultiTypeItem> items = new ArrayList<>();
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        // Sale numbers run across pages: a fresh load of 10 sales numbers them 1 to 10, and an
        // appended next page continues at 11 to 20.
        if (!append) {
            // 每次查询列表之前将索引归零
            presenter.position = 0;
        }
        for (Sale sale : sales) {
            sale.setPosition(++presenter.position);
            // Each sale becomes a type 2 item followed by its product lines as type 3 items, so
            // the view gets a single list.
            items.add(new MultiTypeItem(2, sale));
            if (sale.getProductList() != null && !sale.getProductList().isEmpty()) {
                // Product lines are numbered from 1 inside each sale; a sale with a null or empty
                // product list adds only its own row.
                int m = 0;
                for (SaleDetailInfo detail : sale.getProductList()) {
                    detail.setPosition(++m);
                    items.add(new MultiTypeItem(3, detail));
                }
            }
        }
        presenter.getView().hideLoading();
        // Append requests ask the server not to compute statistics, so only a fresh load passes
        // them to the view.
        if (append) {
            presenter.getView().showStats(items, sales);
        } else {
            presenter.getView().showStats(items, sales, response.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }
}
