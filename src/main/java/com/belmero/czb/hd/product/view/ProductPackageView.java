package com.belmero.czb.hd.product.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.product.bean.ProductPackage;

import java.util.List;

/**
 * 商品包装单位
 *
 */
public interface ProductPackageView extends BaseCallback {

    /**
     * 显示包装单位列表
     */
    void showPackages(List<ProductPackage> list);

    /**
     * 显示包装单位
     */
    void showPackage(ProductPackage pkg);
}
