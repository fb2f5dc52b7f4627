/*
 * Handles the reply to a delivery list request for the delivery presenter's view. Loading is shown
 * at request start. On success the response data becomes a list of Sale objects, which is shown
 * with the response's statistics and opening balance. API and business errors both hide loading
 * and show their message as a toast.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.mvp.view.DeliveryView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 销售单列表数据回调
 */
class AllDeliveriesCallback extends HttpObserver {
    final DeliveryPresenter presenter;

    AllDeliveriesCallback(DeliveryPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        final List<Sale> list = JsonUtils.toList(response.getData(), Sale.class);

        // 读取统计值
        SummaryData statistics = response.getStatistics();

        presenter.getView().hideLoading();

        // 显示结果
        presenter.getView().showSettlement(list, statistics, NullableValues.getDoubleOrDefault(response.getOpeningBalance(), 0));
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
