/*
 * Handles the reply to a dictionary list request for a TenantPresenter. It shows loading when the
 * request starts. It turns the response data into DictItem objects numbered by position and gives
 * them to the view, cast to TenantView. Every outcome hides loading, and an error shows its text
 * as a toast.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.tenant.view.TenantView;

import java.util.List;

class DictListCallback extends HttpObserver {
    final TenantPresenter presenter;

    DictListCallback(TenantPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        this.presenter.getTypedView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<DictItem> dictItems = JsonUtils.toList(response.getData(), DictItem.class);
        // Stamps each item with its position in the list, so the first item gets 0 and the third
        // gets 2; an empty list leaves nothing to number.
        for (int index = 0; index < dictItems.size(); index++) {
            dictItems.get(index).setIndex(index);
        }
        // Loading is hidden before the list is shown, the same order the two error paths use.
        this.presenter.getTypedView().hideLoading();
        ((TenantView) this.presenter.getTypedView()).showTenantList(dictItems);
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
