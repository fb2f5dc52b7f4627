/*
 * Requests one page of ten supply vehicles, filtered by keyword and enable flag, and leaves
 * rendering to SupplyShipListCallback.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.view.CarRecentPageView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

import java.util.Map;

public class SupplyShipListPresenter extends ViewPresenter<CarRecentPageView> {

    public SupplyShipListPresenter(CarRecentPageView view, BaseActivity activity) {
        super(view, activity);
    }

    public void listShips(int pageIndex, boolean enableFlag, String keyword, boolean silent, boolean loadMore) {

        // The count header is always "1". The callback relies on this when it reads
        // response.getTotal() as the record count.
        Map<String, String> headers = ParamMapBuilder.singleMap("Lcyg-Query-Count", "1");
        // enableFlag goes out as the text "true" or "false". The same flag is also given to the
        // callback, which stamps it onto each row.
        ApiClient.createWithHeaders(headers)
                .getWithParams("https://app.example/api/tenant/supply-ship",
                        new String[]{"pageSize", "pageIndex", "kw", "enableFlag"},
                        new String[]{"10", pageIndex + "", keyword, enableFlag + ""})
                .subscribe(new SupplyShipListCallback(this, activity, silent, loadMore, enableFlag));
    }
}
