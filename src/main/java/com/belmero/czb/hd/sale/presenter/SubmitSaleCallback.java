package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Handles the reply to submitting a sale. On success it passes the submitted sale and the parsed
 * reply to ProductCopier.copy. Next it stores each unpacked product's price as that product's
 * custom unpack price, and saves each basket type's unit price locally. It then hides loading and
 * gives the view the sale and the account balance from the reply's extra values. Transport errors
 * show an alert, and business errors go to onBizError.
 */
class SubmitSaleCallback extends HttpObserver {

    final SaleCheckoutPresenter presenter;
    final Sale sale;

    SubmitSaleCallback(SaleCheckoutPresenter presenter2, BaseActivity activity, Sale sle) {
        super(activity);
        presenter = presenter2;
        sale = sle;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale s = JsonUtils.fromObject(response.getData(), Sale.class);

        ProductCopier.copy(sale, s);

        List<SaleDetailInfo> list = sale.getProductList();
        // The product list is iterated without a null check, so it must be non-null here, unlike
        // the basket list below.
        for (SaleDetailInfo sdi : list) {
            if (NullableValues.getBooleanOrDefault(sdi.getUnpackFlag(), false)) {
                // Only the part before the first "-" is used as the product id, so "12-3" is
                // stored under "12".
                String id = sdi.getProductId().contains("-") ? sdi.getProductId().split("-")[0]: sdi.getProductId();
                Product product = new Product();
                product.setId(id);
                product.setCustomUnpackPrice(sdi.getProductPrice());
                // Only the id and the custom unpack price are set before the upsert.
                ProductDao.create().upsert(product);
            }
        }

        List<BasketItem> basketItemList = sale.getBasketItemList();
        // A null or empty basket list saves nothing.
        if (basketItemList != null && !basketItemList.isEmpty()) {
            for (BasketItem bi : basketItemList) {
                BasketTypeDb btd = new BasketTypeDb();
                btd.setId(bi.getBasketTypeId());
                btd.setBasketUnitPrice(bi.getUnitBasketPrice());
                BasketTypeDbDao.getInstance().save(btd);
            }
        }

        // Loading is hidden only after the local price writes finish.
        presenter.getView().hideLoading();
        Map<String, Object> othnMap = response.getOthers();
        // The balance is null when the reply has no extra values or lacks the key.
        presenter.getView().onSaleSubmitted(sale, othnMap == null || othnMap.get("accountBalance") == null ? null: String.valueOf(othnMap.get("accountBalance")));
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
