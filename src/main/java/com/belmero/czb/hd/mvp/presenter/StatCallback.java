/*
 * Fetches summary data for SupplyDzListPresenter without building rows: the parsed documents, the
 * response statistics and an opening balance go straight to showStatistics. The loading indicator
 * is shown on every request, with no silent option, and both error paths hide it and show a toast.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;

import io.reactivex.disposables.Disposable;

import java.util.List;

class StatCallback extends HttpObserver {

    final SupplyDzListPresenter presenter;

    StatCallback(SupplyDzListPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        List<SupplyOrder> allDocs = JsonUtils.toList(resp.getData(), SupplyOrder.class);
        SummaryData otherData = resp.getStatistics();
        // getDoubleOrDefault is given 0d as the fallback, and the view always receives a primitive
        // double.
        double openingBalance = NullableValues.getDoubleOrDefault(resp.getOpeningBalance(), 0d);
        presenter.getView().hideLoading();
        presenter.getView().showStatistics(allDocs, otherData, openingBalance);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        // Business errors show the response message, while API errors show the exception message.
        presenter.getView().showToastMessage(response.getMessage());
    }
}
