/*
 * Handles the login token response for LoginPresenter. On business success it casts the response
 * data to String and shows it as a toast through the presenter's view. The other three hooks do
 * nothing in this class.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class TokenCallback extends HttpObserver {

    final LoginPresenter presenter;

    TokenCallback(LoginPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable task) {

    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().showToast((String) response.getData());
    }

    @Override
    protected void onApiError(ApiException error) {

    }

    @Override
    protected void onBizError(ApiResponse response) {

    }
}
