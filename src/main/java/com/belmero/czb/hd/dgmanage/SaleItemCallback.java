/*
 * Turns a page of Sale records from SaleRepository.loadSaleItems into a flat list of
 * SaleDetailInfo rows, one per product line, and gives it to the view. Each row copies its parent
 * sale's times, dg name and vip name, so a row can be shown without its sale. A non-append load
 * replaces the list along with the server statistics, while an append adds rows only. The spinner
 * shows only for a non-silent first load.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.ArrayList;
import java.util.List;

class SaleItemCallback extends HttpObserver {
    final SaleRepository presenter;
    final boolean silent;
    final boolean append;

    SaleItemCallback(SaleRepository repo, BaseActivity context, boolean silent, boolean append) {
        super(context);
        this.presenter = repo;
        this.silent = silent;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        if (!silent && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        List<Sale> saleList = JsonUtils.toList(apiResponse.getData(), Sale.class);
        List<SaleDetailInfo> resource = new ArrayList<>();
        for (Sale sale : saleList) {
            // Sales with a null or empty product list add no rows. For example, three sales
            // holding 2, 0 and 1 lines yield 3 rows.
            if (sale.getProductList() == null || sale.getProductList().size() == 0) {
                continue;
            }
            // The detail objects are changed in place and then collected, so the rows are the same
            // objects held inside saleList, not copies.
            for (SaleDetailInfo detail : sale.getProductList()) {
                detail.setCreatedTime(sale.getCreatedTime());
                detail.setRecordedTime(sale.getRecordedTime());
                detail.setCreatedTimestamp(sale.getCreatedTimestamp());
                detail.setDgName(sale.getDgName());
                detail.setVipName(sale.getVipName());

                resource.add(detail);
            }
        }
        // Statistics are requested only when append is false, through the "Lcyg-Query-Stat"
        // header, so they are used only on that path.
        SummaryData statistics = apiResponse.getStatistics();
        presenter.getView().hideLoading();

        if (append) {
            presenter.getView().showOrders(resource);
        } else {
            presenter.getView().showOrdersWithResult(resource, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(apiResponse);
    }
}
