/*
 * Handles a page of employee shifts. The payload is parsed into EmployeeShift items. The first
 * page is shown with a ShiftPage that carries the response total, and later pages are passed alone
 * so the view can add them. The loading indicator appears only for a first page that is not
 * silent.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.EmployeeShift;
import com.belmero.czb.hd.employee.view.EmployeeShiftView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

class ShiftListCallback extends HttpObserver {
    final ShiftPresenter presenter;
    final boolean silent;
    final int pageIndex;

    ShiftListCallback(ShiftPresenter presenter, BaseActivity activity, boolean silent, int pageIndex) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Later pages load without the indicator, but hideLoading still runs on every outcome.
        if (!this.silent && this.pageIndex == 1) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        List<EmployeeShift> orders = JsonUtils.toList(res.getData(), EmployeeShift.class);
        this.presenter.getView().hideLoading();
        ShiftPage summaryData = new ShiftPage(this, res);
        // Only pages above 1 get the list alone; for example, pageIndex 2 goes to showOrders and
        // pageIndex 1 goes to showOrdersWithResult with the total.
        if (this.pageIndex > 1) {
            this.presenter.getView().showOrders(orders);
        } else {
            this.presenter.getView().showOrdersWithResult(orders, summaryData);
        }
    }

    @Override
    protected void onApiError(ApiException ex) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(res);
    }
}
