/*
 * Flattens a page of Sale records into one MultiTypeItem list for ProductSalesView. Each sale row
 * comes first, followed by its product details, its shown basket items and its sz items. Each
 * child takes the sale's id; product details also take its document type, customer name and pay
 * modes. Sale rows are numbered by the presenter's shared position counter, which resets only on a
 * full query. Each sale's children are numbered by a local counter that restarts at 1 for every
 * sale.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.view.ProductSalesView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class SaleListWithItemsCallback extends HttpObserver {
    final ProductSaleOrdersPresenter presenter;
    final boolean silent;
    final boolean summaryOnly;

    SaleListWithItemsCallback(ProductSaleOrdersPresenter presenter, BaseActivity activity, boolean silent, boolean summaryOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.summaryOnly = summaryOnly;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!this.silent && !this.summaryOnly) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        if (!this.summaryOnly) {
            // Without this reset a summaryOnly page continues the sale numbering, so after a page
            // of 10 the next page numbers its sales 11 to 20.
            this.presenter.position = 0;
        }

        List<MultiTypeItem> items = new ArrayList<>();
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        for (Sale sale : sales) {
            // The pre-increment makes numbering 1-based: starting from 0, the first sale gets 1.
            sale.setPosition(++this.presenter.position);
            items.add(new MultiTypeItem(2,sale));

            // 订单项目，序号在以下各类项目中连续编号
            List<SaleDetailInfo> productList = sale.getProductList();
            // One counter spans all three child lists, so 2 products, 1 shown basket item and 1 sz
            // item are numbered 1, 2, 3 and 4.
            int position = 0;
            if (productList != null && !productList.isEmpty()) {
                for (SaleDetailInfo sdi : productList) {
                    // 继承单据类型
                    sdi.setDocumentType(sale.getDocumentType());
                    // 继承vip名称
                    sdi.setVipName(sale.getVipName());
                    // 支付信息
                    sdi.setPayModes(sale.getPayModes());

                    sdi.setPosition(++position);
                    // 主订单Id
                    sdi.setSaleId(sale.getId());
                    // This value is overwritten for each detail, so the sale ends up with the
                    // mlMoney of its last product detail.
                    sale.setMlMoney(sdi.getMlMoney());

                    // 添加到items
                    items.add(new MultiTypeItem(3, sdi));
                }
            }

            // 筐类项目
            List<BasketItem> basketItemList = sale.getBasketItemList();
            if (basketItemList != null && !basketItemList.isEmpty()) {
                for (BasketItem basketItem : basketItemList) {
                    // 不需要显示的
                    if (basketItem.getProductId() != null) {
                        continue;
                    }

                    basketItem.setProductName(basketItem.getBasketTypeName());
                    // 主订单Id
                    basketItem.setSaleId(sale.getId());
                    basketItem.setPosition(++position);
                    // 添加到items
                    items.add(new MultiTypeItem(10, basketItem));
                }
            }

            // sz项目
            List<SaleSzItem> szList = sale.getSzList();
            if (szList != null && !szList.isEmpty()) {
                for (SaleSzItem szItem : szList) {
                    // 主订单Id
                    szItem.setSaleId(sale.getId());
                    szItem.setPosition(++position);
                    // 添加到items
                    items.add(new MultiTypeItem(9, szItem));
                }
            }
        }

        SummaryData statistics = response.getStatistics();

        this.presenter.getView().hideLoading();
        // summaryOnly calls the overload without statistics, even though statistics were read
        // above.
        if (this.summaryOnly) {
            this.presenter.getView().showStats(items, sales);
        } else {
            this.presenter.getView().showStats(items, sales, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(response);
    }
}
