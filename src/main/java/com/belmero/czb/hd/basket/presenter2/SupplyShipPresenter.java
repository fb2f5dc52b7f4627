/*
 * Sends the four single-vehicle requests to the tenant supply-ship endpoint: fetch by id, delete,
 * update as a JSON patch and create as a JSON post. Each request gets its own callback with this
 * presenter. For delete, update and create, the callback also gets the ship that was sent, and it
 * later shows that same object in the view.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.view.CarDetailView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

public class SupplyShipPresenter extends ViewPresenter<CarDetailView> {

    public SupplyShipPresenter(CarDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    public void fetchShip(String shipId) {
        ApiClient.createDefault()
                .getPath("https://app.example/api/tenant/supply-ship", shipId)
                .subscribe(new SupplyShipDetailCallback(this, activity));
    }

    /**
     * The path key is ship.getId(), whereas fetchShip takes an id string supplied by the caller.
     */
    public void deleteShip(SupplyShip ship) {
        ApiClient.createDefault()
                .deletePath("https://app.example/api/tenant/supply-ship", ship.getId())
                .subscribe(new SupplyShipDeleteCallback(this, activity, ship));
    }

    public void updateShip(SupplyShip ship) {
        // JsonUtils.toJson serialises the whole ship as the patch body.
        ApiClient.createDefault()
                .patchJson("https://app.example/api/tenant/supply-ship", JsonUtils.toJson(ship))
                .subscribe(new SupplyShipUpdateCallback(this, activity, ship));
    }

    public void createShip(SupplyShip ship) {
        ApiClient.createDefault()
                .postJson("https://app.example/api/tenant/supply-ship", JsonUtils.toJson(ship))
                .subscribe(new SupplyShipCreateCallback(this, activity, ship));
    }
}
