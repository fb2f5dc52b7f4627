/*
 * Requests the balance of one member, identified by code in the URL path, as of a time sent as the
 * time query parameter. VipBalanceCallback delivers the result to the view.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.vip.view.ToastView;

public class VipBalanceRequest extends ViewPresenter<ToastView> {

    public VipBalanceRequest(ToastView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadVipBalance(String vipCode, String time) {
        ApiClient.createDefault()
                .getWithParams("https://api.shop.example/api/tenant/vips/" + vipCode + "/balance",
                        new String[]{"time"},new String[]{time})
                .subscribe(new VipBalanceCallback(this,activity));
    }

}
