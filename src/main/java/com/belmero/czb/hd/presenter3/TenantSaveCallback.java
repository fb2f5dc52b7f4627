/*
 * Handles the reply to TenantInfoPresenter.saveTenant and works through the presenter's typed view
 * throughout. On success it loads the first stored TenantInfo, applies ProductCopier.copy with
 * that record and the submitted info, then saves the stored record and shows it. Errors hide
 * loading and show a toast.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.ProductCopier;

class TenantSaveCallback extends HttpObserver {
    final TenantInfoPresenter presenter;
    /**
     * The TenantInfo that was sent; it is not saved itself but is passed to ProductCopier.copy
     * along with the stored record.
     */
    final TenantInfo info;
    /**
     * Used only after success, where it is passed to showTenantInfo unchanged.
     */
    final boolean refresh;

    TenantSaveCallback(TenantInfoPresenter presenter, BaseActivity activity, TenantInfo info, boolean refresh) {
        super(activity);
        this.presenter = presenter;
        this.info = info;
        this.refresh = refresh;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getTypedView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getTypedView().hideLoading();
        // The record that is saved and shown is the one already in storage, so the view receives
        // that object rather than info.
        TenantInfo existing = TenantInfoDao.getInstance().findFirst();
        ProductCopier.copy(existing, info);
        TenantInfoDao.getInstance().saveInfo(existing);
        presenter.getTypedView().showTenantInfo(existing, refresh);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showToastMessage(response.getMessage());
    }
}
