/*
 * Builds the tenant list for a TenantSwitchModel's view. The response data becomes TenantInfo
 * objects, the tenant held in TenantInfoDao is put at the head, and the list goes on with no
 * summary. The silent flag only decides whether loading is shown at start; every outcome still
 * calls hideLoading.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.tenant.view.TenantListView;

import java.util.ArrayList;
import java.util.List;

class TenantSwitchListCallback extends HttpObserver {
    final TenantSwitchModel presenter;
    /**
     * When true, the request starts without showing a loading indicator.
     */
    final boolean silent;

    TenantSwitchListCallback(TenantSwitchModel presenter, boolean silent) {
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        if (!this.silent) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        this.presenter.getView().hideLoading();
        List<TenantInfo> infoList = JsonUtils.toList(response.getData(), TenantInfo.class);
        // A null conversion result becomes an empty list, so with no data the view still gets a
        // one-element list holding the stored tenant.
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // the locally stored tenant goes first
        infoList.add(0, TenantInfoDao.getInstance().findFirst());
        // This callback always passes null as the summary argument.
        this.presenter.getView().showOrdersWithResult(infoList, null);
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(exception.getMessage());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
