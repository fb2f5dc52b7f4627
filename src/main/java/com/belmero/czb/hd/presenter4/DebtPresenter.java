/*
 * Sends a GET request for one page of member debt sales and subscribes a DebtPageCallback that
 * reports the result to the view.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.vip.view.DebtView;

import java.util.Map;

public class DebtPresenter extends ViewPresenter<DebtView> {

    public DebtPresenter(DebtView view, BaseActivity activity) {
        super(view, activity);
    }

    public void fetchDebtPage(String state, String startDate, String endDate, String payType,
                              String keyword, boolean noProgress, boolean noStatistics) {
        // The request-items header asks for pay data, and the stat header becomes "0" when
        // noStatistics is set and "1" otherwise, matching whether the callback shows statistics.
        Map<String, String> headers = ParamMapBuilder.zipToMap(
                new String[] {"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[] {"pay", noStatistics ? "0": "1"});
        // The page size is fixed at 10 with sortType "desc". Dates are expanded by DateUtils, and
        // payType is sent only when noStatistics is set, otherwise pt is null.
        ApiClient.createWithHeaders(headers).getWithParams(
                "https://shop.example/api/tenant/sales/qk",
                new String[] {"pageSize", "state", "documentType", "st", "et", "pt", "kw", "sortType"},
                new String[] {"10", state, "HYQK", DateUtils.startTime(startDate),
                        DateUtils.endTime(endDate, true), noStatistics ? payType : null, keyword, "desc"})
        .subscribe(new DebtPageCallback(this, activity, noProgress, noStatistics));
    }

}
