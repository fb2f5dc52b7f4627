/*
 * Caches enabled products per product type from the local DAOs and feeds the product view filtered
 * lists. The constructor fills the cache once. filterProducts rebuilds it and pushes the total
 * count only when firstLoad is true, then picks the list for one type id and narrows it by
 * keyword. Calls made without firstLoad see the data as of the last rebuild.
 */
package com.belmero.czb.hd.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.view.ProductView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.dao.ProductTypeDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPresenter<V extends ProductView> extends ViewPresenter<V> {

    /**
     * Keyed by ProductType id; this is the state shared between loading and filtering.
     */
    private Map<String, List<Product>> productsByType;

    public ProductPresenter(V view, BaseActivity activity) {
        super(view, activity);
        productsByType = new HashMap<>();
        loadProductTypes();
    }

    /**
     * 按分类加载商品
     */
    private void loadProductTypes() {
        List<ProductType> productTypes = ProductTypeDao.create().findAll();
        // Cleared before refilling so that types removed since the last load do not keep their old
        // lists.
        productsByType.clear();

        for (ProductType productType : productTypes) {
            List<Product> products = ProductDao.create().findEnabledByTypeId(productType.getId(), true);
            productsByType.put(productType.getId(), products);
        }
    }

    /**
     * 推送总商品数量
     */
    private void pushAllProducts() {
        getView().showCount(ProductDao.create().countEnabled(true));
    }

    /**
     * 商品分类
     */
    public void showProductTypes() {
        getView().showProductTypes(ProductTypeDao.create().findAll());
    }

    /**
     * 模块商品
     *
     * @param typeId   分类id
     * @param firstLoad 初次加载(加载全部商品数量)
     * @param kw       关键字
     */
    public void filterProducts(String typeId, boolean firstLoad, String kw) {

        if (firstLoad) {
            loadProductTypes();
            pushAllProducts();
        }

        // A type id with no cached entry gives null here and falls back to an empty list, so the
        // view gets an empty list rather than null.
        List<Product> products = productsByType.get(typeId);

        if (products == null) {
            products = new ArrayList<>();
        }

        // Name and code matching is case-sensitive, but the keyword is upper-cased before matching
        // pinyin. For example, kw "ab" matches pinyin "ABC" but not a name containing only "AB".
        // An empty or null keyword, or an empty list, skips filtering and shows the list
        // unchanged.
        if (!TextUtils.isEmpty(kw) && !products.isEmpty()) {
            List<Product> tmp = new ArrayList<>();
            for (Product product : products) {
                if (product.getProductName().contains(kw) || product.getProductCode().contains(kw) || product.getPinYin().contains(kw.toUpperCase())) {
                    tmp.add(product);
                }
            }
            getView().showProducts(tmp);
            return;
        }

        getView().showProducts(products);
    }

}
