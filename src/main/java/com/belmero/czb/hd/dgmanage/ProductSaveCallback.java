/*
 * Follows the product PATCH from ProductRepository.saveProduct. It shows a spinner during the
 * request, asks the view to refresh on success, and shows the failure text as a toast otherwise.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;

class ProductSaveCallback extends HttpObserver {
    final ProductRepository presenter;

    ProductSaveCallback(ProductRepository repo, BaseActivity context) {
        super(context);
        this.presenter = repo;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        // Here refreshView runs before hideLoading, the reverse of ProductEditCallback, so the
        // view refreshes while the spinner is still up.
        presenter.getView().refreshView();
        presenter.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(apiResponse.getMessage());
    }
}
