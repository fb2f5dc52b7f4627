/*
 * Handles a list reply for an InvitePresenter. The response data is parsed into FreeAccountInfo
 * items and shown through showOrdersWithResult. Loading is shown at the start only when silent is
 * false, yet hideLoading is still called in every outcome. A transport error goes to an alert and
 * a business error goes to the view's onBizError.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.tenant.bean.FreeAccountInfo;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.tenant.view.InvitePageView;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

class TenantListCallback extends HttpObserver {
    /**
     * Despite its name this holds the InvitePresenter; the screen itself is reached through
     * getView().
     */
    final InvitePresenter view;
    /**
     * Set from the constructor's inviteInsteadOfJoin argument; true skips showLoading when the
     * request starts.
     */
    final boolean silent;

    TenantListCallback(InvitePresenter view, boolean inviteInsteadOfJoin) {
        this.view = view;
        this.silent = inviteInsteadOfJoin;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if (!this.silent) {
            view.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        view.getView().hideLoading();

        // The view is cast to InvitePageView, so a view of another type throws ClassCastException.
        // The second showOrdersWithResult argument is always null.
        List<FreeAccountInfo> vos = JsonUtils.toList(response.getData(), FreeAccountInfo.class);
        view.getView().showOrdersWithResult(vos, null);
    }

    @Override
    protected void onApiError(ApiException e) {
        view.getView().hideLoading();
        view.getView().showAlert(e.getMessage());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        view.getView().hideLoading();
        view.getView().onBizError(response);
    }
}
