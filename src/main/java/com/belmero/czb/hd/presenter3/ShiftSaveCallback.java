/*
 * Ends TenantSwitchModel.saveShifts by clearing AppFlags.serverSuffix on every outcome, whether
 * success, transport error or business error. This ends the value that PasswordLoginCallback set
 * when login started. Nothing is shown to the user.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.constant.AppFlags;

class ShiftSaveCallback extends HttpObserver {

    final TenantSwitchModel model;

    /**
     * Calls the no-argument HttpObserver constructor, unlike the other callbacks here, which pass
     * an activity.
     */
    ShiftSaveCallback(TenantSwitchModel model) {
        this.model = model;
    }

    @Override
    protected void onRequestStart(Disposable d) {
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        AppFlags.serverSuffix = "";
    }

    @Override
    protected void onApiError(ApiException e) {
        AppFlags.serverSuffix = "";
    }

    @Override
    protected void onBizError(ApiResponse response) {
        AppFlags.serverSuffix = "";
    }
}
