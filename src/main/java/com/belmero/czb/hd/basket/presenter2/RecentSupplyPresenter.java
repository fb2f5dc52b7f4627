/*
 * Starts the two recent-supply requests for a RecentSupplierListView. Each method issues a GET
 * through a freshly created default ApiClient and subscribes a callback that pushes the result
 * back to this presenter's view. The two loads are independent, so suppliers and cars may arrive
 * in either order.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.view.RecentSupplierListView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;

public class RecentSupplyPresenter extends ViewPresenter<RecentSupplierListView> {

    public RecentSupplyPresenter(RecentSupplierListView homePageView, BaseActivity activity) {
        super(homePageView, activity);
    }

    public void loadRecentSuppliers() {
        // SupplierListCallback receives this response and calls showSuppliers on the view.
        ApiClient.createDefault().get("https://service.example/api/tenant/supplies/recent/supplier")
                .subscribe(new SupplierListCallback(this, activity));
    }

    public void loadRecentCars() {
        // CarListCallback receives this response and calls showCars on the view.
        ApiClient.createDefault().get("https://service.example/api/tenant/supplies/recent/car")
                .subscribe(new CarListCallback(this, activity));
    }
}
