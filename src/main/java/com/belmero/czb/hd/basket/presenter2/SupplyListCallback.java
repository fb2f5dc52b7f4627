/*
 * Handles one page of the supply list request that SupplyListPresenter issues. Each returned order
 * becomes a row of type 2, followed by one row of type 3 per product line. Product lines are
 * numbered through the presenter's shared position counter, so the numbers carry on across pages.
 * A first-page result goes to the view with the statistics, and a load-more result goes without
 * them.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.view.SupplyPagedView;

import java.util.ArrayList;
import java.util.List;

class SupplyListCallback extends HttpObserver {
    final SupplyListPresenter listPresenter;
    final boolean silent;
    final boolean loadMore;

    SupplyListCallback(SupplyListPresenter listPresenter, BaseActivity activity, boolean silent, boolean loadMore) {
        super(activity);
        this.listPresenter = listPresenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The loading indicator appears only for a visible first-page load; silent refreshes and
        // load-more requests show none.
        if (!silent && !loadMore) {
            listPresenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        listPresenter.getView().hideLoading();

        // A first page restarts the numbering. For example, a first page with orders of 3 and 2
        // products gives positions 1 to 5, and the next page starts at 6.
        if (!loadMore) {
            listPresenter.position = 0;
        }

        List<MultiTypeItem> items = new ArrayList<>();
        List<SupplyOrder> supplies = JsonUtils.toList(response.getData(), SupplyOrder.class);
        for (SupplyOrder supply : supplies) {
            items.add(new MultiTypeItem(2, supply));

            List<SupplyOrderItem> productList = supply.getProductList();
            if (productList != null && !productList.isEmpty()) {
                for (SupplyOrderItem item : productList) {
                    // Each product line is given its order's document type, supplier name and id,
                    // so its row can be drawn and linked back without the parent row.
                    item.setDocumentType(supply.getDocumentType());
                    item.setSupplierName(supply.getSupplierName());
                    item.setPosition(++listPresenter.position);
                    item.setSupplyId(supply.getId());
                    items.add(new MultiTypeItem(3, item));
                }
            }
        }

        SummaryData statistics = response.getStatistics();

        listPresenter.getView().hideLoading();

        if (loadMore) {
            listPresenter.getView().showStats(items, supplies);    //加载更多的回调
        } else {
            listPresenter.getView().showStats(items, supplies, statistics); //刷新起始页的回调
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        listPresenter.getView().hideLoading();
        listPresenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        listPresenter.getView().hideLoading();
        listPresenter.getView().onBizSuccess(response);
    }
}
