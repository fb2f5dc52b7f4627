/*
 * Builds the paged member income and expense query and delivers the result through SzListCallback.
 * A fresh load requests statistics and omits pt; only an append load sends pt, and it skips
 * statistics.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.sale.view.DocNetView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

/**
 * 会员收支列表
 */
public class VipSzPresenter extends ViewPresenter<DocNetView> {
    private int position = 0; //当前处理到第几个

    public VipSzPresenter(DocNetView view, BaseActivity activity) {
        super(view, activity);
    }

    // 会员收支列表
    public void loadVipSz(String state, String createdUser, String start, String end, String pt, String kw, boolean quite, boolean append) {
        // The sz items header asks for the per-record lists that SzListCallback flattens. The
        // document type is the name of the BillType.HYXSZC constant, and page size 10 and
        // descending order are fixed. state, kw and createdUser are sent as given, and the quite
        // argument becomes the callback's quiet flag.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[] { "Lcyg-Request-Items", "Lcyg-Query-Stat" },
                new String[] {
                        "sz",
                        append ? "0" : "1"
                }
        )).getWithParams("https://backend.example/api/tenant/vip/sz",
                new String[] {
                        "pageSize",
                        "state",
                        "documentType",
                        "sortType",
                        "kw",
                        "st",
                        "et",
                        "pt",
                        "createdUser"
                },
                new String[] {
                        "10",
                        state,
                        BillType.HYXSZC.name(),
                        "desc",
                        kw,
                        DateUtils.startTime(start),
                        DateUtils.endTime(end, true),
                        append ? pt : null,
                        createdUser
                }).subscribe(new SzListCallback(this, activity, quite, append));
    }
}
