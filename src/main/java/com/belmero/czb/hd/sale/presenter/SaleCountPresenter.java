/*
 * Requests the count with the default client and no extra headers. The CountCallback it subscribes
 * writes the response total to the view and shows no loading state or error.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.view.ProductListView;

public class SaleCountPresenter extends ViewPresenter<ProductListView> {

    public SaleCountPresenter(ProductListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadCount() {
        ApiClient.createDefault().get("https://backend.example/api/tenant/gd/count").subscribe(new CountCallback(this));
    }
}
