/*
 * Asks the server for profit records and totals between two dates and hands the reply to
 * ProfitCallback, which builds the summary shown on the SaleRecordView.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.listing.view.SaleRecordView;

public class ProfitPresenter extends ViewPresenter<SaleRecordView> {

    public ProfitPresenter(SaleRecordView view, BaseActivity a) {
        super(view, a);
    }

    /**
     * No paging parameters or statistics header are sent; start and end are formatted by DateUtils
     * before becoming st and et.
     */
    public void loadProfit(String start, String end, boolean showLoading) {
        ApiClient.createDefault()
                .getWithParams("https://shop-api.example/api/tenant/pay/profit",
                        new String[]{"st", "et"}, new String[]{
                                DateUtils.startTime(start), DateUtils.endTime(end, true)})
                .subscribe(new ProfitCallback(this, activity, showLoading));
    }

}
