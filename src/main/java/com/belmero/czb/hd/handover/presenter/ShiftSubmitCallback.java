/*
 * Observes the shift upload started by AdminLoginPresenter.handover and reports the outcome to the
 * presenter's view.
 */
package com.belmero.czb.hd.handover.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.handover.dao.ShiftManager;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.shift.bean.Shift;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 交班记录提交回调: the submitted shifts leave the local store only on success.
 */
class ShiftSubmitCallback extends HttpObserver {

    final AdminLoginPresenter presenter;
    /**
     * This is the exact list that was posted. Removing this list, rather than rereading the store,
     * keeps any shift saved after the post began.
     */
    final List<Shift> shifts;

    ShiftSubmitCallback(AdminLoginPresenter presenter, BaseActivity activity, List<Shift> shifts) {
        super(activity);
        this.presenter = presenter;
        this.shifts = shifts;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        ShiftManager.getInstance().remove(shifts);
        presenter.getView().onHandoverSuccess();
    }

    @Override
    protected void onApiError(ApiException exp) {
        // Both error paths report onHandoverFailed and leave the shifts stored, so a later
        // handover(true) posts them again.
        presenter.getView().onHandoverFailed();
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().onHandoverFailed();
    }
}
