/*
 * Looks up a Kd document by bar code. It sends a GET to the Kd endpoint with the bar code as the
 * path argument and a header asking for product items. KdProductCallback handles loading and the
 * result.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.DocDetailView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;

import java.util.Map;

public class KdProductPresenter extends ViewPresenter<DocDetailView> {

    public KdProductPresenter(DocDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryKdProducts(String barCode) {
        // Only the request-items header is sent, with the value "product", so the reply includes
        // product lines.
        final Map<String, String> headers = ParamMapBuilder.singleMap(
                "Lcyg-Request-Items",
                "product");
        final ApiClient client = ApiClient.createWithHeaders(headers);
        client.getPath("https://backend.example/api/tenant/ph/kd", barCode)
                .subscribe(new KdProductCallback(this, activity));
    }
}
