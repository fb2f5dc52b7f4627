/*
 * Issues the vip requests for a VipListView. Load and delete put the id on the path, update sends
 * the vip as JSON with PATCH, and create sends it with POST. Each method builds a fresh default
 * ApiClient and subscribes a callback that holds this presenter, so results reach the view through
 * getView(). Where a vip is passed in, it is the very object the callback later updates, saves,
 * deletes or reports.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.vip.view.VipListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.Vip;

public class VipPresenter extends ViewPresenter<VipListView> {

    public VipPresenter(VipListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadVips(String id) {
        ApiClient client = ApiClient.createDefault();
        client.getPath("https://backend.example/api/tenant/vips",id)
                .subscribe(new VipLoadCallback(this,activity));

    }


    public void deleteVip(Vip vip) {
        ApiClient client = ApiClient.createDefault();
        client.deletePath("https://backend.example/api/tenant/vips",vip.getId())
                .subscribe(new VipDeleteCallback(this,activity,vip));
    }

    public void updateVip(Vip vip) {
        ApiClient client = ApiClient.createDefault();
        client.patchJson("https://backend.example/api/tenant/vips", JsonUtils.toJson(vip))
                .subscribe(new VipUpdateCallback(this,activity,vip));
    }

    public void createVip(Vip vip) {
        ApiClient client = ApiClient.createDefault();
        client.postJson("https://backend.example/api/tenant/vips", JsonUtils.toJson(vip))
                .subscribe(new VipCreateCallback(this,activity,vip));
    }

}
