/*
 * Presenter that fetches a supplier's balance at a given time and hands the response to
 * BalanceCallback, which updates the SupplierBalanceView.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.mvp.view.SupplierBalanceView;

public class BalanceRequest extends ViewPresenter<SupplierBalanceView> {

    public BalanceRequest(SupplierBalanceView view, BaseActivity activity) {
        super(view, activity);
    }

    public void requestBalance(String supplierId, String time) {
        String BASE_URL = "https://service.example/api";
        // The supplier id goes straight into the path, so id 42 gives
        // .../tenant/suppliers/42/balance, and time is sent as the time query parameter.
        String url = BASE_URL + "/tenant/suppliers/" + supplierId + "/balance";
        ApiClient.createDefault().getWithParams(url, new String[]{"time"}, new String[]{time}).subscribe(new BalanceCallback(this, activity));
    }

}
