/*
 * Submits a new or edited supply order as JSON to the baskets endpoint, using POST for an add and
 * PUT for an update. SupplyAddCallback or SupplyUpdateCallback then updates the order and the
 * RecentSupplyFailView after the reply.
 */
package com.belmero.czb.hd.basket.presenter2;

import android.text.TextUtils;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.RecentSupplyFailView;

public class SupplyEditPresenter extends ViewPresenter<RecentSupplyFailView> {

    public SupplyEditPresenter(RecentSupplyFailView view, BaseActivity activity) {
        super(view, activity);
    }

    public void addSupply(SupplyOrder supply) {
        String insertDate = SpUtils.getString("insertDate");
        // When a stored insertDate exists, the created time becomes that day and bd is set to 1.
        // This happens before serialization so that the JSON carries both values.
        if (!TextUtils.isEmpty(insertDate)) {
            supply.setCreatedTime(DateUtils.parse(insertDate, DateUtils.DateFormatType.ONLY_DAY));
            supply.setBd(1);
        }
        ApiClient.createDefault().postJson("https://api.example/api/tenant/supply/baskets", JsonUtils.toJson(supply))
                .subscribe(new SupplyAddCallback(this, activity, supply));
    }

    /**
     * The whole supply is serialized as given and sent with PUT, with no insertDate handling.
     */
    public void updateSupply(SupplyOrder supply) {
        ApiClient.createDefault().putJson("https://api.example/api/tenant/supply/baskets", JsonUtils.toJson(supply))
                .subscribe(new SupplyUpdateCallback(this, activity, supply));
    }
}
