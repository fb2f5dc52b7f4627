/*
 * Looks up suppliers by passing the URL and keyword to ApiClient.getPath. It keeps the view as its
 * concrete type V so that SupplierCallback can update it through getTypedView.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.view.SupplierView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;

public class SupplierPresenter<V extends SupplierView> extends ViewPresenter<SupplierView> {

    /**
     * Same view passed to the superclass, kept as V.
     */
    private V typedView;

    public SupplierPresenter(V view, BaseActivity activity) {
        super(view, activity);
        this.typedView = view;
    }

    public V getTypedView() {
        return typedView;
    }

    /**
     * 获取供应商
     *
     * @param keyword 关键字
     */
    public void loadSuppliers(String keyword) {
        String url = "https://tenant-api.example/api/tenant/suppliers";
        ApiClient.createDefault().getPath(url, keyword)
                .subscribe(new SupplierCallback(this, activity));
    }

}
