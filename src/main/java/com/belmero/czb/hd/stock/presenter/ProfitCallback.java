/*
 * Handles ProfitPresenter's profit query. The record list comes from the response data, while the
 * totals are read from its extra map instead of a statistics object and packed into a new
 * SummaryData. Both are passed to the SaleRecordView's showOrdersWithResult. Request errors hide
 * the loading indicator and show a toast.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.SaleRecord;
import com.belmero.czb.hd.listing.view.SaleRecordView;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

class ProfitCallback extends HttpObserver {
    final ProfitPresenter presenter;
    final boolean showLoading;

    ProfitCallback(ProfitPresenter presenter, BaseActivity a, boolean showLoading) {
        super(a);
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    protected void onRequestStart(Disposable reqDis) {
        // Shown only when showLoading is false.
        if (! showLoading) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse data) {
        List<SaleRecord> orders = JsonUtils.toList(data.getData(), SaleRecord.class);
        Map<String, Object> map = data.getOthers();
        // income, expense and profit totals; missing values count as zero
        double sr, zc, lr;
        sr = zc = lr = 0D;
        // A null or empty map leaves all three totals at 0. Each key is read on its own, so a map
        // holding only lr = "12.5" gives 0, 0 and 12.5.
        if (map != null && ! map.isEmpty()) {
            if (map.containsKey("sr")) {
                // Calling toString before Double.valueOf accepts either a boxed number or its text
                // form, for example 120 or "120.00".
                sr = Double.valueOf(map.get("sr").toString());
            }
            if (map.containsKey("zc")) {
                zc = Double.valueOf(map.get("zc").toString());
            }
            if (map.containsKey("lr")) {
                lr = Double.valueOf(map.get("lr").toString());
            }
        }
        SummaryData statistics = new SummaryData();
        statistics.setIncomeMoney(sr);
        statistics.setExpenseMoney(zc);
        statistics.setProfit(lr);
        presenter.getView().hideLoading();
        ((SaleRecordView) presenter.getView()).showOrdersWithResult(orders, statistics);
    }

    @Override
    protected void onApiError(ApiException err) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(err.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse data) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(data);
    }
}
