/*
 * Saves a new supply order. It may first back-date the order from a stored preference, then posts
 * the order as JSON and hands the response to SupplySaveCallback along with the same order object.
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
import com.belmero.czb.hd.basket.view.SupplyDeleteView;

public class SupplyAddPresenter extends ViewPresenter<SupplyDeleteView> {

    public SupplyAddPresenter(SupplyDeleteView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 保存
     */
    public void saveSupply(SupplyOrder supply) {
            String insertDate = SpUtils.getString("insertDate");
            // When an insertDate preference is stored, the created time becomes that day and bd is
            // set to 1. Both must be set before the order is serialised below, or the request will
            // not carry them.
            if (!TextUtils.isEmpty(insertDate)) {
                supply.setCreatedTime(DateUtils.parse(insertDate, DateUtils.DateFormatType.ONLY_DAY));
                supply.setBd(1);
            }

            ApiClient.createDefault()
                .postJson("https://supply.example/api/tenant/supplies", JsonUtils.toJson(supply))
                .subscribe(new SupplySaveCallback(this, activity, supply));
    }
}
