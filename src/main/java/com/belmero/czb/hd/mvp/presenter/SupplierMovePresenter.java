/*
 * Posts a form request that moves a supplier under a target and reports the outcome to a
 * ProgressView through MoveSupplierCallback.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.ProgressView;
import com.belmero.czb.hd.network.ApiClient;

/**
 * 供应商移动Presenter
 * 
 */
public class SupplierMovePresenter extends ViewPresenter<ProgressView> {
    
    public SupplierMovePresenter(ProgressView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Form names and values are paired by index, so p1 carries supplierId and p2 carries targetId;
     * swapping the arrays would swap the meaning.
     */
    public void moveSupplier(String supplierId, String targetId) {
        ApiClient.createDefault()
        .postForm("https://service.example/api/tenant/suppliers/move", new String[] {"p1", "p2"}, new String[]{supplierId, targetId})
            .subscribe(new MoveSupplierCallback(this, activity));
    }
}
