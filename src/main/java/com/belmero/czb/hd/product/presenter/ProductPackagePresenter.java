/*
 * Edits product packages for a ProductPackageView. Add, update and delete go to the server first,
 * and each callback writes the local ProductPackageDao store only after a successful response.
 * Listing reads the local store alone.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.dao.ProductPackageDao;
import com.belmero.czb.hd.product.view.ProductPackageView;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * 商品包装编辑
 * */
public class ProductPackagePresenter extends ViewPresenter<ProductPackageView> {
    public ProductPackagePresenter(final ProductPackageView view, final BaseActivity activity) {
        super(view, activity);
    }

    public void addPackage(final ProductPackage pp) {
        // 请求添加，拿到响应后保存
        ApiClient.createDefault()
            .postJson("https://api.example/api/tenant/product-packages", JsonUtils.toJson(pp))
            .subscribe(new ProductPackageAddCallback(this, activity, pp));
    }

    /**
     * Reads only the local box and sends no request, so it shows whatever earlier add, update and
     * delete callbacks have stored.
     */
    public void loadPackages() {
        getView().showPackages(ProductPackageDao.create().findAll());
    }

    public void updatePackage(ProductPackage productPackage) {
        ApiClient.createDefault()
            .patchJson("https://api.example/api/tenant/product-packages", JsonUtils.toJson(productPackage))
            .subscribe(new ProductPackageUpdateCallback(this, activity, productPackage));
    }

    /**
     * The package id goes into the request path; the callback keeps the same object so it can
     * remove the matching local record on success.
     */
    public void deletePackage(ProductPackage productPackage) {
        ApiClient.createDefault()
            .deletePath("https://api.example/api/tenant/product-packages", productPackage.getId())
            .subscribe(new ProductPackageDeleteCallback(this, activity, productPackage));
    }
}
