/*
 * Posts a token request to the tenant login endpoint and lets TokenCallback show the returned data
 * as a toast on the ToastView.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.view.ToastView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;

public class LoginPresenter extends ViewPresenter<ToastView> {

    public LoginPresenter(ToastView view, BaseActivity activity) {
        super(view, activity);
    }

    public void login() {
        String url = "https://tenant-api.example/api/tenant/login/token";
        // The activity inherited from ViewPresenter is handed to the callback's HttpObserver
        // constructor.
        ApiClient.createDefault().post(url)
                .subscribe(new TokenCallback(this, activity));
    }

}
