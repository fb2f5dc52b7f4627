/*
 * Starts the two requests behind the daily dz VIP screen: a paged list fetch and a share-link
 * lookup. Each request goes through ApiClient and is subscribed with its own callback. That
 * callback holds this presenter and reaches the view through getView().
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.GenCodeType;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.mvp.view.DzVipListView;

import java.text.MessageFormat;

public class VipDzDayPresenter extends ViewPresenter<DzVipListView> {

    public VipDzDayPresenter(DzVipListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Each page holds 10 rows, and kw is sent unchanged as a query parameter. pageIndex is also
     * passed to the callback, which uses it to pick the view method and decide whether to show
     * loading.
     */
    public void loadDzDayVips(int pageIndex, String kw, boolean showLoading) {
        // 1  首页, 0 分页
        String queryCountFlag = pageIndex == 1 ? "1" : "0";
        // The Lcyg-Query-Count header carries the flag computed above, so only a request for page
        // 1 sends "1".
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Query-Count"},
                new String[]{queryCountFlag}))
                .getWithParams("https://server.example/api/tenant/vips/dz/today",
                        new String[]{"pageIndex", "pageSize", "kw"},
                        new String[]{String.valueOf(pageIndex), "10", kw})
                .subscribe(new VipDzDayListCallback(this, activity, showLoading, pageIndex));
    }

    public void loadShareUrl(String id) {
        // The share path is the lowercased name of GenCodeType.VIP_DZ_DAY followed by /today.
        // MessageFormat puts it in place of {0}, and the id goes as a query parameter.
        String bizPath = GenCodeType.VIP_DZ_DAY.name().toLowerCase() + "/" + "today";
        String url = "https://server.example/api/tenant/shares/{0}/url";
        url = MessageFormat.format(url, bizPath);
        ApiClient.createDefault()
                .getWithParams(url,
                        new String[]{"id"},
                        new String[]{id})
                .subscribe(new VipDzDayShareUrlCallback(this, activity));
    }

}
