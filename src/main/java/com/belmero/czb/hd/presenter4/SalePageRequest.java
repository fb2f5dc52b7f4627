/*
 * Builds the paged sales query behind the debt view and subscribes a SalePageCallback that carries
 * the same silent and simple flags, so the request and its reply agree on mode.
 */
package com.belmero.czb.hd.presenter4;

import android.text.TextUtils;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.vip.view.DebtView;

public class SalePageRequest extends ViewPresenter<DebtView> {

    public SalePageRequest(DebtView debtSaleView, BaseActivity activity) {
        super(debtSaleView, activity);
    }

    /**
     * A date range is sent only when startTime and endTime are both non-empty; with just one of
     * them, st and et both go as null. paymentType is sent only in simple mode.
     */
    public void loadSalePage(String state, String startTime, String endTime, String paymentType, String vipId, String createdUser,
                             String keyword, boolean silent, boolean simple) {
        // The simple flag also sets the second header value, "0" when simple and "1" otherwise.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{
                "Lcyg-Request-Items", "Lcyg-Query-Stat"
        }, new String[]{
                "pay", simple ? "0" : "1"
        })).getWithParams("https://api.shop.example/api/tenant/sales/pay", new String[]{
                "pageSize","state","st","et","pt","kw","sortType","vipId","createdUser"
        }, new String[]{
                "10",state,!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) ? DateUtils.startTime(startTime) : null,
                !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) ? DateUtils.endTime(endTime, true) : null,!simple ? null : paymentType,
                keyword,"desc",vipId,createdUser
        }).subscribe(new SalePageCallback(this,activity, silent, simple));
    }

}
