/*
 * Each method serializes or addresses the given Supplier, sends one request to the suppliers
 * endpoint, and subscribes a callback that keeps that same Supplier instance for its success
 * handling.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.SupplierEditView;
import com.belmero.czb.hd.supplier.bean.Supplier;

/**
 * Creates, updates and deletes suppliers on the server. The callbacks report to getView, and add
 * and delete also write through SupplierDao.
 */
public class SupplierPresenter extends ViewPresenter<SupplierEditView> {

    public SupplierPresenter(SupplierEditView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * The server id that deleteSupplier later needs comes from this call's response, which
     * SupplierAddCallback copies onto this instance.
     */
    public void addSupplier(Supplier supplier) {
        ApiClient.createDefault()
                .postJson(
                        "https://service.example/api/tenant/suppliers",
                        JsonUtils.toJson(supplier)
                )
                .subscribe(new SupplierAddCallback(this, activity, supplier));
    }

    /**
     * Only getId is sent with the request, so the instance must carry the id the server assigned,
     * such as one set by SupplierAddCallback.
     */
    public void deleteSupplier(Supplier supplier) {
        ApiClient.createDefault()
                .deletePath(
                        "https://service.example/api/tenant/suppliers",
                        supplier.getId()
                )
                .subscribe(new SupplierDeleteCallback(this, activity, supplier));
    }

    /**
     * The whole supplier is sent as JSON, and on success the view gets this same instance back
     * rather than one parsed from the response.
     */
    public void updateSupplier(Supplier supplier) {
        ApiClient.createDefault()
                .patchJson(
                        "https://service.example/api/tenant/suppliers",
                        JsonUtils.toJson(supplier)
                )
                .subscribe(new SupplierUpdateCallback(this, activity, supplier));
    }

}
