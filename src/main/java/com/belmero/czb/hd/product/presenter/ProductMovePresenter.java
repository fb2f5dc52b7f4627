/*
 * Sends a product move request on behalf of a ProductTypeMoveView and leaves the outcome to
 * ProductMoveCallback.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.product.view.ProductTypeMoveView;

/**
 * 商品类别移动
 * */
public class ProductMovePresenter extends ViewPresenter<ProductTypeMoveView> {
    public ProductMovePresenter(final ProductTypeMoveView view, final BaseActivity activity) {
        super(view, activity);
    }

    /**
     * The two ids are sent as form fields p1 and p2 in that order, because names and values pair
     * by position; swapping the arguments swaps the fields.
     */
    public void move(final String id1, final String id2) {
        ApiClient.createDefault()
            .postForm(
                "https://api.example/api/tenant/products/move",
                new String[]{"p1", "p2"},
                new String[]{id1, id2})
            .subscribe(new ProductMoveCallback(this, activity));
    }
}
