/*
 * Presenter for a customer's daily bill screen. loadDayRecords fetches bill records and hands them
 * to SaleDayCallback, and loadShareUrl fetches a share value handled by DayShareUrlCallback. Both
 * callbacks report back through this presenter's view. SaleDayCallback also reads and advances the
 * position counter kept here.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.GenCodeType;
import com.belmero.czb.hd.mvp.view.VipBillDetailView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;

import java.text.MessageFormat;

public class SaleDayPresenter extends ViewPresenter<VipBillDetailView> {
    // running number of top-level records; kept across pages when loading by pt
    int position = 0;

    public SaleDayPresenter(VipBillDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Every request asks for product, basket, pay and sz details. The statistics header is 1 only
     * outside ptMode. pt is sent only in ptMode and is otherwise passed as null.
     */
    public void loadDayRecords(String pt, int pageSize, String vipId, String mode,
                               boolean silent, boolean ptMode) {
        ApiClient.createWithHeaders(
                ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                        ptMode ? new String[]{"product,basket,pay,sz", "0"} : new String[]{"product,basket,pay,sz", "1"}
                )).getWithParams(
                "https://backend.example/api/tenant/sales/dz/day",
                new String[]{"pt", "pageSize", "vipId", "dzType"},
                new String[]{ptMode ? pt : null, String.valueOf(pageSize), vipId, mode}
        ).subscribe(new SaleDayCallback(this, this.activity, silent, ptMode));
    }


    public void loadShareUrl(String id) {
        ApiClient.createDefault().getWithParams(
                MessageFormat.format("https://backend.example/api/tenant/shares/{0}/url", GenCodeType.VIP_DZ_DAY.name().toLowerCase() + "/today"),
                new String[]{"id"}, new String[]{id})
                .subscribe(new DayShareUrlCallback(this, this.activity));
    }
}
