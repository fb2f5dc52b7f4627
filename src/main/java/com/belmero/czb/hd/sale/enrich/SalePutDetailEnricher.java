/*
 * Adds product names and image URLs to every SalePutDetail stored locally. It builds a map of all
 * products by id, looks up each detail's product id in that map and sets the two fields on a
 * match, then writes every detail back with one put. A detail with no matching product is still
 * written back, unchanged.
 */
package com.belmero.czb.hd.sale.enrich;

import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.bean.SalePutDetail;
import com.belmero.czb.hd.cache2.ObjectBoxManager;

import io.objectbox.Box;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 为本地 SalePutDetail 记录补全冗余的商品名称、图片地址
 */
public class SalePutDetailEnricher {

    private Box<SalePutDetail> saleDetailBox;

    private SalePutDetailEnricher() {
        saleDetailBox = ObjectBoxManager.getBoxStore().boxFor(SalePutDetail.class);
    }

    public static SalePutDetailEnricher create() {
        return new SalePutDetailEnricher();
    }

    public void fillNames() {
        List<Product> products = ProductDao.create().findAll();
        // If two products share an id, the product that comes later in findAll order replaces the
        // earlier one.
        Map<Object, Product> productMap = new HashMap<>();
        for (Product product: products) {
            productMap.put(product.getId(), product);
        }
        List<SalePutDetail> details = saleDetailBox.getAll();
        for (SalePutDetail detail: details) {
            Product product = productMap.get(detail.getProductId());
            if (product != null) {
                detail.setProductName(product.getProductName());
                detail.setImageUrl(product.getImageUrl());
            }
        }
        saleDetailBox.put(details);
    }
}
