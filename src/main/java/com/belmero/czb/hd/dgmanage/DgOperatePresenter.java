/*
 * Sends single-guide requests to the guides endpoint and gives each one a DgOperateCallback that
 * carries the guide and the kind of change. load passes neither, and the callback reads that as a
 * plain read that ends in showDg. add, update and delete pass their Dg, so the callback can set
 * its id, save it to the local DgDao store, or remove it from that store.
 */
package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.callback.DgListView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * Loads, adds, changes and deletes one guide (导购). Each done change goes to showDgDetail with its
 * ChangeType; a loaded guide goes to showDg.
 */
public class DgOperatePresenter extends ViewPresenter<DgListView> {

    public DgOperatePresenter(DgListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void load(String id) {
        ApiClient.createDefault()
                .getPath("https://api.example/api/tenant/dgs", id)
                .subscribe(new DgOperateCallback(this, activity, null, null));
    }

    /**
     * The whole guide is sent as JSON.
     */
    public void add(Dg dg) {
        ApiClient.createDefault()
                .postJson("https://api.example/api/tenant/dgs", JsonUtils.toJson(dg))
                .subscribe(new DgOperateCallback(this, activity, dg, ChangeType.CREATE));
    }

    public void update(Dg dg) {
        ApiClient.createDefault()
                .patchJson("https://api.example/api/tenant/dgs", JsonUtils.toJson(dg))
                .subscribe(new DgOperateCallback(this, activity, dg, ChangeType.UPDATE));
    }

    /**
     * Delete sends no body, so only the id in the path names the guide, and the callback then
     * removes this same Dg object locally.
     */
    public void delete(Dg dg) {
        ApiClient.createDefault()
                .deletePath("https://api.example/api/tenant/dgs", String.valueOf(dg.getId()))
                .subscribe(new DgOperateCallback(this, activity, dg, ChangeType.DELETE));
    }
}
