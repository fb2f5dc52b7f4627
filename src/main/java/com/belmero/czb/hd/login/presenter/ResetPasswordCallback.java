/*
 * Reports the outcome of a password reset PATCH. Loading is shown at start. Success calls
 * onPasswordReset and then hides loading; transport and business failures hide loading and toast
 * the exception's or the response's message.
 */
package com.belmero.czb.hd.login.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;

class ResetPasswordCallback extends HttpObserver {

    final PasswordResetPresenter presenter;

    ResetPasswordCallback(PasswordResetPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // On success the view is notified before loading is hidden, the reverse of the order on
        // both error paths.
        presenter.getView().onPasswordReset();
        presenter.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException exp) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage( exp.getMsg() );
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage( response.getMessage() );
    }
}
