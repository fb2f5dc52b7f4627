/*
 * Flattens a page of sales into typed rows for a settlement sales view. Each sale gives a type-2
 * row with a computed pay amount. For the HYQK document type it also gives a type-6 record row.
 * Then come product rows (3), product-less basket rows (10) and sz rows (9). Sale numbers come
 * from presenter.position, which is shared with SaleListPresenter and persists across calls, while
 * child rows are numbered per sale.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.SettlementSaleView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;

import java.util.ArrayList;
import java.util.List;

class SaleListCallback extends HttpObserver {

    final SaleListPresenter presenter;
    final boolean silent;
    final boolean listOnly;

    SaleListCallback(SaleListPresenter presenter, BaseActivity activity, boolean silent, boolean listOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.listOnly = listOnly;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if(!silent && !listOnly)
            presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Paged loads restart numbering at 1. List-only loads continue it, so after 10 sales the
        // next batch starts at 11.
        if (!listOnly) {
            presenter.position = 0;
        }

        List<MultiTypeItem> newData = new ArrayList<>();

        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        for (Sale sale : sales) {
            // Pay amount = real + product basket + extra + sz − |back basket|. For example 100 +
            // 20 + 5 + 0 − |−10| = 115. Because of abs, a back basket value of 10 or −10 subtracts
            // the same amount.
            double realSales = DecimalUtils.sum(sale.getRealMoney(),
                    sale.getProductBasketMoney(), sale.getExtraTotalMoney(),
                    sale.getSzTotalMoney(),
                    -DecimalUtils.abs(sale.getBackBasketMoney()));

            // Pre-increment makes the first sale 1 when position is 0.
            sale.setPosition(++presenter.position);
            sale.setOrderPayMoney(realSales);
            newData.add(new MultiTypeItem(2, sale));

            // The enum constant's name is compared against the string document type. Calling
            // equals on the constant means a null type simply gives false.
            if (BillType.HYQK.name().equals(sale.getDocumentType())) {
                DocumentRecord documentRecord = new DocumentRecord();
                // The record row's position is always 1, separate from the child counter n.
                documentRecord.setPosition(1);
                documentRecord.setDzName(BillType.HYQK.getDescribe());
                documentRecord.setDzMoney(DecimalUtils.formatNumber(sale.getRealMoney()));
                newData.add(new MultiTypeItem(6, documentRecord));
            }

            // One counter spans products, baskets and sz items, so 2 products, 1 basket and 1 sz
            // item get 1, 2, 3, 4.
            int n = 0;
            List<SaleDetailInfo> products = sale.getProductList();
            if (products != null && !products.isEmpty()) {
                for (SaleDetailInfo product : products) {
                    // Copying the sale's type, member name, pay modes and id onto each product
                    // lets its row be handled without the parent sale.
                    product.setDocumentType(sale.getDocumentType());
                    product.setVipName(sale.getVipName());
                    product.setPayModes(sale.getPayModes());
                    product.setPosition(++n);
                    product.setSaleId(sale.getId());
                    newData.add(new MultiTypeItem(3, product));
                }
            }

            List<BasketItem> basketItemList = sale.getBasketItemList();
            if (basketItemList != null && !basketItemList.isEmpty()) {
                for (BasketItem item : basketItemList) {
                    // Only basket entries with a null product id become rows, and those are named
                    // after their basket type. Skipped entries do not advance n.
                    if (item.getProductId() == null) {
                        item.setProductName(item.getBasketTypeName());
                        item.setSaleId(sale.getId());
                        item.setPosition(++n);
                        newData.add(new MultiTypeItem(10, item));
                    }
                }
            }

            List<SaleSzItem> szItemList = sale.getSzList();
            if (szItemList != null && !szItemList.isEmpty()) {
                for (SaleSzItem item : szItemList) {
                    item.setSaleId(sale.getId());
                    item.setPosition(++n);
                    newData.add(new MultiTypeItem(9, item));
                }
            }
        }

        // The total comes from the server and counts sales, not the flattened rows.
        long totalSize = response.getTotal();
        SummaryData data = new SummaryData();
        data.setRecordCount(totalSize);

        presenter.getView().hideLoading();

        // Both modes get the rows plus the raw sales, but only paged mode also gets the record
        // count.
        if (listOnly) {
            presenter.getView().showStats(newData, sales);
        } else {
            presenter.getView().showStats(newData, sales, data);
        }

    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }

}
