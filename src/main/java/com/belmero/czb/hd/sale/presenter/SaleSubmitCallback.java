/*
 * Completes a sale submission in three steps. It combines the server's Sale with the caller's
 * instance, stores each custom unpack price locally through ProductDao, and then passes the sale
 * and any account balance from the response to the view. Loading is shown when the request starts
 * and hidden on every outcome.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;

import java.util.Map;

/**
 * 销售回调
 */
class SaleSubmitCallback extends HttpObserver {
    final SaleSubmitPresenter presenter;
    final Sale sale;

    SaleSubmitCallback(SaleSubmitPresenter presenter, BaseActivity activity, Sale sale) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale sale = JsonUtils.fromObject(response.getData(), Sale.class);
        // This runs first, so the loop below reads the caller's product list after the reply has
        // been applied.
        ProductCopier.copy(this.sale, sale);

        // 保存自定义的拆零单价
        for (SaleDetailInfo sdi : this.sale.getProductList()) {
            // A null flag counts as false, so only lines marked as unpacked update local products.
            boolean unpackFlag = NullableValues.getBooleanOrDefault(sdi.getUnpackFlag(), false);
            if (unpackFlag) {
                String productId = sdi.getProductId();
                // 取 "-" 之前的商品Id
                if (productId.contains("-")) {
                    // Only the part before the first hyphen is kept, so "P100-2" becomes "P100";
                    // an id without a hyphen is used unchanged.
                    productId = productId.split("-")[0];
                }

                // The upserted Product carries only its id and the line's price, stored as the
                // custom unpack price.
                Product product = new Product();
                product.setId(productId);
                product.setCustomUnpackPrice(sdi.getProductPrice());
                ProductDao.create().upsert(product);
            }
        }

        this.presenter.getView().hideLoading();
        Map<String, Object> others = response.getOthers();

        // 返回账户余额
        String accountBalance = null;
        // The balance stays null when others is null, empty or has no balance entry.
        if (others != null && others.get("accountBalance") != null) {
            // The balance is passed on as text through String.valueOf, whatever type the response
            // holds.
            accountBalance = String.valueOf(others.get("accountBalance"));
        }

        this.presenter.getView().onSaleSubmitted(this.sale, accountBalance);
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
