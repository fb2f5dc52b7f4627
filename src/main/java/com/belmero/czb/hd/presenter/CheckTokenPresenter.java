/*
 * checkToken fires a GET to the check-token endpoint and leaves every outcome to
 * CheckTokenCallback, which reports to the RetryView given at construction.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.view.RetryView;
import com.belmero.czb.hd.network.ApiClient;

public class CheckTokenPresenter extends ViewPresenter<RetryView> {

    public CheckTokenPresenter(RetryView retryView, BaseActivity activity) {
        super(retryView, activity);
    }

    public void checkToken() {
        ApiClient.createDefault().get("https://server.example/api/check-token").subscribe(new CheckTokenCallback(this, activity));
    }
}
