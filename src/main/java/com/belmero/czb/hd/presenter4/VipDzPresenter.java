/*
 * Presenter for the customer statement list. loadVipRecords fetches one page of customers with a
 * fixed page size of 10 and passes it to VipListCallback. loadShareUrl fetches a customer's share
 * link for VipShareUrlCallback. Both callbacks report through this presenter's view.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.GenCodeType;
import com.belmero.czb.hd.mvp.view.DzVipListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;

import java.text.MessageFormat;

public class VipDzPresenter extends ViewPresenter<DzVipListView> {

    public VipDzPresenter(DzVipListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadVipRecords(int pageNo,
                               String kw,
                               boolean totalizeMode,
                               boolean silent){
        // The count header is 1 only for page 1. This matches VipListCallback, which reads the
        // total only on page 1.
        ApiClient.createWithHeaders(
                ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Query-Count"},
                        new String[]{pageNo == 1 ? "1" : "0"}
                )).getWithParams(
                "https://backend.example/api/tenant/vips/dz",
                new String[]{"pageIndex", "pageSize", "kw", "sortType", "sortField"},
                new String[]{String.valueOf(pageNo), String.valueOf(10), kw, totalizeMode
                        ? "desc" : "", totalizeMode ? "lastCreditTime" : ""}
        ).subscribe(new VipListCallback(this, activity, silent, pageNo));
    }

    public void loadShareUrl(String vipId) {
        // The path placeholder is filled with the lowercased VIP_DZ name plus /today, and the
        // customer id goes as the id parameter.
        ApiClient.createDefault().getWithParams(
                MessageFormat.format("https://backend.example/api/tenant/shares/{0}/url", GenCodeType.VIP_DZ.name().toLowerCase() + "/today"),
                new String[]{"id"}, new String[]{vipId})
                .subscribe(new VipShareUrlCallback(this, activity));
    }
}
