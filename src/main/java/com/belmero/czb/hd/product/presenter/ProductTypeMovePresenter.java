/*
 * Posts a move of product types as a form carrying a parent id and a child id, and subscribes a
 * ProductTypeMoveCallback for the reply.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.product.view.ProductTypeMoveView;

/**
 * Presenter：商品类别移动
 *
 */
public class ProductTypeMovePresenter extends ViewPresenter<ProductTypeMoveView> {


    public ProductTypeMovePresenter(ProductTypeMoveView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 移动商品类别
     */
    public void moveProductType(String parentId, String childId) {
        // Form names pair with values by position: p1 carries parentId and p2 carries childId, so
        // swapping the arguments swaps the fields.
        ApiClient.createDefault().postForm("https://api.example/api/tenant/product-types/move", new String[]{"p1", "p2"}, new String[]{parentId, childId})
                .subscribe(new ProductTypeMoveCallback(this, activity));
    }

}
