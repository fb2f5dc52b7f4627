/*
 * Turns the customer sales statistics response into a list of VipSalesStat rows plus a SummaryData
 * holding the record total, and hands both to the VipStatPresenter's view. Loading opens at
 * subscription unless showProgress is set, and every outcome calls hideLoading before showing data
 * or a toast message.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.VipSalesStat;

import java.util.List;

class VipCountCallback extends HttpObserver {

    final VipStatPresenter presenter;
    /**
     * True suppresses the loading dialog at request start; hideLoading still runs on every
     * outcome.
     */
    final boolean showProgress;

    VipCountCallback(VipStatPresenter presenter, BaseActivity activity, boolean showProgress) {
        super(activity);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if (!showProgress) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse result) {

        List<VipSalesStat> vipSalesStatList = JsonUtils.toList(result.getData(), VipSalesStat.class);
        SummaryData totalObj = new SummaryData();
        // Only the record count is set on the summary, taken from the response total.
        totalObj.setRecordCount(result.getTotal());

        presenter.getView().hideLoading();
        presenter.getView().showOrdersWithResult(vipSalesStatList, totalObj);
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse result) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(result.getMessage());
    }
}
