/*
 * Turns one page of the record-screen supply request into rows for SupplyPageView. Each order
 * becomes a type-2 header row numbered through SupplyRecordPresenter's shared position field,
 * followed by type-3 rows chosen by bill type. JH, JT, JHFJ and JTFJ list product lines first and
 * then containers that have no product. GSSY, GSTY, GSSYFJ and GSTYFJ list every container. A
 * first page resets the numbering and carries the response statistics; load-more pages continue
 * the numbering and pass no statistics.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.view.SupplyPageView;

import java.util.ArrayList;
import java.util.List;

class SupplyRecordCallback extends HttpObserver {
    final SupplyRecordPresenter listPresenter;
    final boolean silent;
    final boolean loadMore;

    SupplyRecordCallback(SupplyRecordPresenter listPresenter, BaseActivity activity, boolean silent, boolean loadMore) {
        super(activity);
        this.listPresenter = listPresenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Only a visible first-page load shows the loading indicator.
        if (!silent && !loadMore) {
            listPresenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Header numbering restarts on a first page and otherwise continues from the previous
        // page. After a first page of 10 orders, a second page of 10 gets positions 11 to 20.
        if (!loadMore) {
            listPresenter.position = 0;
        }

        List<MultiTypeItem> items = new ArrayList<>();
        List<SupplyOrder> supplies = JsonUtils.toList(response.getData(), SupplyOrder.class);

        for (SupplyOrder supply : supplies) {
            // The bill type chosen here selects the switch branch below; a type outside both case
            // groups gets the header row only.
            BillType docType = BillType.of(supply.getDocumentType());

            //--------------------------------头--------------------------------
            DocumentRecord item = new DocumentRecord();
            item.setId(supply.getId());
            item.setSupply(supply);
            // Only header rows use the shared counter; the child rows below number from 1 within
            // each order.
            item.setPosition(++listPresenter.position);
            item.setCreatedTime(supply.getCreatedTime());
            item.setRecordedTime(supply.getRecordedTime());
            item.setDocType(docType);
            item.setDocCode(supply.getSupplyCode());
            items.add(new MultiTypeItem(2, item));

            switch (docType) {
                case JH:
                case JT:
                case JHFJ:
                case JTFJ: {
                    //----------------------------商品部分----------------------------
                    item.setDzCount(AppHelper.formatPieceWeight(supply.getTotalCount(), supply.getTotalWeight()).trim());
                    // Along with the trimmed count-and-weight text set just above, the header gets
                    // the total real money, and ml money as text or as empty text when it is
                    // absent.
                    item.setRealMoney(DecimalUtils.formatNumber(supply.getTotalRealMoney()));
                    item.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));

                    List<SupplyOrderItem> productList = supply.getProductList();
                    //容器行的序号接在商品行之后
                    int pos = 0;
                    // A null or empty product list adds no product rows, so the container rows
                    // then start at 1.
                    if (productList != null && !productList.isEmpty()) {
                        for (SupplyOrderItem product : productList) {
                            DocumentRecord rdItem = new DocumentRecord();
                            rdItem.setId(supply.getId());
                            rdItem.setSupply(supply);
                            rdItem.setPosition(++pos);
                            rdItem.setDzName(product.getProductName());
                            rdItem.setSupplyProduct(product);
                            rdItem.setDzPrice(DecimalUtils.formatNumber(product.getSupplyPrice()));
                            rdItem.setDzMoney(DecimalUtils.formatNumber(product.getRealMoney()));

                            String desc = "";
                            // A null basket count is read as 0 and leaves the description empty.
                            // Any nonzero count produces the basket type name, then the count ×
                            // unit price = basket money.
                            Double basketCount = NullableValues.doubleValueOrZero(product.getBasketCount());
                            if (basketCount != 0) {
                                desc = product.getBasketTypeName() + ": " + DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(product.getBasketMoney());
                            }
                            rdItem.setDesc(desc.trim());

                            items.add(new MultiTypeItem(3, rdItem));
                        }
                    }
                    //----------------------------商品部分----------------------------


                    //----------------------------容器部分----------------------------
                    List<BasketItem> basketItemList = supply.getBasketItemList();
                    if (basketItemList != null && !basketItemList.isEmpty()) {
                        for (BasketItem basketItem : basketItemList) {
                            // Containers tied to a product are skipped here; only containers with
                            // no product id get a row of their own.
                            if (basketItem.getProductId() != null)
                                continue;

                            DocumentRecord rdItem = new DocumentRecord();
                            rdItem.setId(supply.getId());
                            rdItem.setSupply(supply);
                            rdItem.setPosition(++pos);
                            rdItem.setDzName(basketItem.getBasketTypeName());
                            rdItem.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                            rdItem.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                            rdItem.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));

                            items.add(new MultiTypeItem(3, rdItem));
                        }
                    }
                    //----------------------------容器部分----------------------------
                } break;

                case GSSY:
                case GSTY:
                case GSSYFJ:
                case GSTYFJ: {
                    // For the GS types, the header shows the order's real money as both the amount
                    // and the real money, and the total count on its own with no weight.
                    item.setDzMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    item.setRealMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    item.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));
                    item.setDzCount(DecimalUtils.formatPlain(supply.getTotalCount()));


                    //----------------------------容器部分----------------------------
                    int pos = 0;
                    // Unlike the branch above, every container gets a row here, including those
                    // linked to a product; a null list adds none.
                    if (supply.getBasketItemList() != null)
                    for (BasketItem basketItem : supply.getBasketItemList()) {
                        DocumentRecord rdItem = new DocumentRecord();
                        rdItem.setId(supply.getId());
                        rdItem.setSupply(supply);
                        rdItem.setPosition(++pos);
                        rdItem.setDzName(basketItem.getBasketTypeName());
                        rdItem.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                        rdItem.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                        rdItem.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));

                        items.add(new MultiTypeItem(3, rdItem));
                    }
                    //----------------------------容器部分----------------------------
                } break;
            }
        }

        listPresenter.getView().hideLoading();

        // Statistics reach the view only on a first page, which matches the request that asked for
        // them only then.
        if (loadMore) {
            listPresenter.getView().showStats(items, supplies);    //加载更多的回调
        } else {
            listPresenter.getView().showStats(items, supplies, response.getStatistics()); //刷新起始页的回调
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        listPresenter.getView().hideLoading();
        listPresenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        listPresenter.getView().hideLoading();
        // After the loading indicator is hidden, the raw response is handed to the view.
        listPresenter.getView().onBizSuccess(response);
    }
}
