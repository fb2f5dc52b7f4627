/*
 * Starts the fetch of a single sale for a detail view, with SaleLoadCallback delivering the result
 * back through this presenter's view.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.mvp.view.SaleDetailView;

/**
 * sale load presenter
 */
public class SaleLoadPresenter extends ViewPresenter<SaleDetailView> {

    public SaleLoadPresenter(SaleDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * load sale
     *
     * @param id sale id
     */
    public void loadSale(String id) {
        String url = "https://api.example/api/tenant/sales";
        // Unlike the other presenters here, this client carries one extra header holding a fixed
        // comma-separated list. getPath receives the base address and the id separately.
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Request-Items", "product,basket,pay,sz"))
                .getPath(url, id)
                .subscribe(new SaleLoadCallback(this, activity));
    }
}
