/*
 * Presenter that issues two supply queries for a supplier, both with headers requesting product,
 * basket and sz items. fetchSupplies reports to SupplyCallback and fetchSales to SalesCallback.
 * The position field holds the running header number that SupplyCallback resets or continues.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.mvp.view.SupplyStatsListView;

import java.util.Map;

public class SupplyRequest extends ViewPresenter<SupplyStatsListView> {
    /**
     * Package-visible so SupplyCallback can number headers across responses; only a paged response
     * resets it.
     */
    int position = 0;

    public SupplyRequest(SupplyStatsListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void fetchSupplies(String supplierId, String billType, boolean silent, boolean unpaged) {
        String BASE_URL = "https://service.example/api";
        String url = BASE_URL + "/tenant/supplies";
        Map<String, String> headers = ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items", "Lcyg-Query-Count"},
                new String[]{"product,basket,sz", unpaged ? "0" : "1"});
        String pageSize = "10";
        String st = "0";
        String et = "0";
        // pt carries billType only when unpaged, and paged requests send null here; st and et are
        // always "0".
        String pt = !unpaged ? null : billType;
        ApiClient.createWithHeaders(headers).getWithParams(url,
                new String[]{"payId", "pageSize", "st", "et", "pt"},
                new String[]{supplierId, pageSize, st, et, pt}).subscribe(new SupplyCallback(this, activity, silent, unpaged));
    }

    public void fetchSales(String supplierId) {
        String BASE_URL = "https://service.example/api";
        String url = BASE_URL + "/tenant/sales";
        Map<String, String> headers = ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items", "Lcyg-Query-Count"},
                new String[]{"product,basket,sz", "1"});
        String pageIndex = "1";
        // Asks for a single page of up to 10000 rows, starting at page 1.
        String pageSize = "10000";
        String st = "0";
        String et = "0";
        ApiClient.createWithHeaders(headers).getWithParams(url,
                new String[]{"payId", "pageIndex", "pageSize", "st", "et"},
                new String[]{supplierId, pageIndex, pageSize, st, et}).subscribe(new SalesCallback(this, activity));
    }

}
