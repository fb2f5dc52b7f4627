/*
 * Handles the tenant fetch that TenantPresenter.loadTenants starts. On success it converts the
 * data to a TenantInfo, saves it through TenantInfoDao, hides loading and shows the tenant. On a
 * transport or business error it hides loading and shows the error text as a toast.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

class TenantInfoCallback extends HttpObserver {
    final TenantPresenter presenter;

    TenantInfoCallback(TenantPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        this.presenter.getTypedView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        TenantInfo tenantInfo = JsonUtils.fromObject(response.getData(), TenantInfo.class);
        // Saving comes before the view update, so the stored tenant already matches what is shown;
        // TenantSwitchListCallback reads this store through findFirst to head its list.
        TenantInfoDao.getInstance().saveInfo(tenantInfo);
        this.presenter.getTypedView().hideLoading();
        this.presenter.getTypedView().showTenant(tenantInfo);
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getTypedView().hideLoading();
        this.presenter.getTypedView().showToastMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getTypedView().hideLoading();
        this.presenter.getTypedView().showToastMessage(response.getMessage());
    }
}
