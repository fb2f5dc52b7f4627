/*
 * Requests a VIP member's monthly data by id and delivers it to a VipView through
 * VipMonthCallback.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.mvp.view.VipView;

/**
 * vip month presenter
 */
public class VipMonthPresenter extends ViewPresenter<VipView> {

    public VipMonthPresenter(VipView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * load vip month
     *
     * @param id vip id
     */
    public void loadMonth(String id) {
        // The id is concatenated into the middle of the path exactly as given, with no encoding
        // applied here.
        String url = "https://api.example/api/tenant/vips/" + id + "/month";
        ApiClient.createDefault()
                .get(url)
                .subscribe(new VipMonthCallback(this, activity));
    }
}
