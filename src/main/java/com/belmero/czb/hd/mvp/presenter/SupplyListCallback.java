/*
 * Turns one page of supply documents from the server into a flat list of rows for the
 * SupplierSelectView. Each document becomes a parent row followed by detail rows for its baskets
 * or products. Parent rows are numbered through the presenter's shared position counter, so
 * numbering can run across pages. The reset flag decides whether loading is shown, whether
 * numbering restarts and which showStats overload receives the result.
 * SupplyListPresenter.fillSupplyItems builds rows the same way, and the two must stay in step for
 * rows to look alike.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.enums.BillType;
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
import com.belmero.czb.hd.mvp.view.SupplierSelectView;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;

import java.util.ArrayList;
import java.util.List;

class SupplyListCallback extends HttpObserver {

    /**
     * The presenter's position field is read and incremented here, so presenter and callback share
     * the running row number.
     */
    final SupplyListPresenter presenter;
    /**
     * silent only suppresses the loading indicator. reset also suppresses it, and in addition
     * continues numbering and skips statistics.
     */
    final boolean silent;
    final boolean reset;

    SupplyListCallback(SupplyListPresenter presenter, BaseActivity activity, boolean silent, boolean reset) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.reset = reset;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Loading is shown only when both flags are false, yet every outcome calls hideLoading.
        if(silent || reset) return;
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        // A non-reset load restarts parent numbering at 1. With reset true numbering continues: a
        // first load of 10 documents leaves position at 10, and a following reset load numbers its
        // documents 11 to 20.
        if(!reset) presenter.position = 0;

        List<MultiTypeItem> documentItems = new ArrayList<>();
        List<SupplyOrder> supplies = JsonUtils.toList(response.getData(), SupplyOrder.class);

        for(SupplyOrder supply : supplies) {

            // The BillType decides which detail rows are built. Types outside the two groups below
            // get only the parent row, with no money or count fields set.
            BillType docType = BillType.of(supply.getDocumentType());
            DocumentRecord parentRecord = new DocumentRecord();

            parentRecord.setId(supply.getId());
            parentRecord.setSupply(supply);
            parentRecord.setPosition(++presenter.position);
            parentRecord.setCreatedTime(supply.getCreatedTime());
            parentRecord.setRecordedTime(supply.getRecordedTime());
            parentRecord.setDocType(docType);
            parentRecord.setDocCode(supply.getSupplyCode());

            // item type 2: document row, 3: detail row
            documentItems.add(new MultiTypeItem(2, parentRecord));

            switch (docType) {
                case GSSY:
                case GSTY:
                case GSSYFJ: // 供应商预存单红冲
                case GSTYFJ: // 供应商预存退余单红冲
                    // In this group the parent shows getRealMoney as both dz money and real money,
                    // and its detail rows come only from the basket list.
                    parentRecord.setDzMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    parentRecord.setRealMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    parentRecord.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));
                    parentRecord.setDzCount(DecimalUtils.formatPlain(supply.getTotalCount()));
                    // Detail positions restart at 1 for each document and are separate from the
                    // parent counter. A null basket list gives no detail rows.
                    int i = 0;
                    for (BasketItem basketItem : supply.getBasketItemList() != null ? supply.getBasketItemList() : new ArrayList<BasketItem>()) {
                        DocumentRecord record = new DocumentRecord();
                        record.setId(supply.getId());
                        record.setSupply(supply);
                        record.setPosition(++i);
                        record.setDzName(basketItem.getBasketTypeName());
                        record.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                        record.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                        record.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                        documentItems.add(new MultiTypeItem(3, record));
                    }
                    break;
                case JH : // 采购
                case JT: // 采购退货
                case JHFJ : // 采购红冲
                case JTFJ: // 采购退货红冲
                    // The count text combines total count and total weight through
                    // formatPieceWeight, with surrounding spaces trimmed.
                    parentRecord.setDzCount(AppHelper.formatPieceWeight(
                                    supply.getTotalCount(),
                                    supply.getTotalWeight())
                                    .trim());
                    parentRecord.setRealMoney(DecimalUtils.formatNumber(supply.getTotalRealMoney()));
                    parentRecord.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));
                    // j numbers the product rows first and then continues into the basket rows.
                    // For example, 2 products and 3 basket items, one of them with a productId,
                    // give detail positions 1 to 4.
                    int j = 0;
                    List<SupplyOrderItem> supplyItems = supply.getProductList();
                    if(supplyItems != null && !supplyItems.isEmpty()) {

                        // 填充商品
                        for (SupplyOrderItem supplyItem : supplyItems) {
                            DocumentRecord record = new DocumentRecord();
                            record.setId(supply.getId());
                            record.setSupply(supply);
                            record.setPosition(++j);
                            record.setDzName(supplyItem.getProductName());
                            record.setSupplyProduct(supplyItem);
                            // 供应价
                            record.setDzPrice(DecimalUtils.formatNumber(supplyItem.getSupplyPrice()));
                            // 实付金额
                            record.setDzMoney(DecimalUtils.formatNumber(supplyItem.getRealMoney()));

                            // The basket line is added only when the basket count is non-zero, and
                            // a null count counts as zero. It reads type name, count × unit price
                            // = money. trim drops the trailing newline, and without a basket the
                            // description is empty.
                            String tip = "" , basketTypeName = supplyItem.getBasketTypeName();
                            // 押金
                            if(NullableValues.doubleValueOrZero(supplyItem.getBasketCount()) != 0) {
                                tip += basketTypeName + ": "
                                        + DecimalUtils.formatPlain(supplyItem.getBasketCount())
                                        + "×"
                                        + DecimalUtils.formatNumber(supplyItem.getUnitBasketPrice())
                                        + "="
                                        + DecimalUtils.formatNumber(supplyItem.getBasketMoney())
                                        + "\n";
                            }

                            record.setDesc(tip.trim());

                            documentItems.add(new MultiTypeItem(3, record));
                        }
                    }

                    // 填充筐类
                    List<BasketItem> basketItems = supply.getBasketItemList();
                    if(basketItems != null && !basketItems.isEmpty()) {
                        for (BasketItem basketItem : basketItems) {
                            // 有商品则不显示在子项中
                            if(basketItem.getProductId() != null)
                                continue;
                            DocumentRecord record = new DocumentRecord();
                            record.setId(supply.getId());
                            record.setSupply(supply);
                            record.setPosition(++j);
                            record.setDzName(basketItem.getBasketTypeName());
                            record.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                            record.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                            record.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            documentItems.add(new MultiTypeItem(3, record));
                        }

                    }
                    break;
            }
        }

        // A reset load asked for no statistics in its header, so it uses the two-argument
        // showStats. Other loads pass the response statistics along.
        presenter.getView().hideLoading();
        if(reset) {
            presenter.getView().showStats(documentItems, supplies);
        } else {
            presenter.getView().showStats(
                    documentItems,
                    supplies,
                    response.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException exception) {
        // API failures go to onMessage rather than a toast.
        presenter.getView().hideLoading();
        presenter.getView().onMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }
}
