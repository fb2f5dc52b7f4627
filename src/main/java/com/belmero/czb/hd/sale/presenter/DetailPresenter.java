/*
 * Fetches one sale document by id with the Lcyg-Request-Items header set to product. It subscribes
 * a new DetailCallback, which handles the view's loading state and shows either the parsed Sale or
 * the error.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SaleDocCallback;

public class DetailPresenter extends ViewPresenter<SaleDocCallback> {

    public DetailPresenter(SaleDocCallback view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadDetail(String documentId) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap(
                "Lcyg-Request-Items", "product")).getPath("https://backend.example/api/tenant/gd", documentId)
                .subscribe(new DetailCallback(this, activity));
    }
}
