/*
 * logout sends a GET to the logout endpoint. The caller chooses whether progress and error toasts
 * are shown, and LogoutCallback updates the RefreshingView.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.view.RefreshingView;
import com.belmero.czb.hd.network.ApiClient;

public class LogoutPresenter extends ViewPresenter<RefreshingView> {

    public LogoutPresenter(RefreshingView headerView, BaseActivity activity) {
        super(headerView, activity);
    }

    public void logout(boolean showProgress) {
        ApiClient.createDefault().get("https://server.example/api/tenant/logout").subscribe(new LogoutCallback(this, activity, showProgress));
    }

    /**
     * Convenience form that always shows loading and error toasts.
     */
    public void logoutWithProgress() {
        logout(true);
    }
}
