/*
 * Sends create, delete and update requests for an SzType to the sz-types endpoint. Each request
 * has its own callback, which updates the local SzTypeDao cache on success and reports the change
 * to the view.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.view.SzTypeOperateView;

/**
 * 收支科目 更新,添加,删除
 */
public class SzTypeOperatePresenter extends ViewPresenter<SzTypeOperateView> {

    public SzTypeOperatePresenter(SzTypeOperateView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 添加
     */
    public void createType(SzType type) {
        final String url = "https://server.example/api/tenant/sz-types";

        ApiClient.createDefault()
                .postJson(url, JsonUtils.toJson(type))
                .subscribe(new CreateTypeCallback(this, activity, type));
    }

    /**
     * 删除
     */
    public void deleteType(SzType type) {
        final String url = "https://server.example/api/tenant/sz-types";

        // Delete targets the type's id through deletePath; the cached record is removed only after
        // the server succeeds.
        ApiClient.createDefault()
                .deletePath(url, type.getId())
                .subscribe(new DeleteTypeCallback(this, activity, type));
    }

    /**
     * 更新
     */
    public void updateType(SzType type) {
        final String url = "https://server.example/api/tenant/sz-types";

        // Update sends the whole type as JSON through patchJson, and UpdateTypeCallback caches
        // this same instance rather than a server copy.
        ApiClient.createDefault()
                .patchJson(url, JsonUtils.toJson(type))
                .subscribe(new UpdateTypeCallback(this, activity, type));
    }

}
