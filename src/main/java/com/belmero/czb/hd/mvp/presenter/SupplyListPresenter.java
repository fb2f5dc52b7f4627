/*
 * Loads supply documents for a supplier over a date range and builds the same parent-and-detail
 * row list that SupplyListCallback produces. loadSupplies sends the request and leaves row
 * building to the callback, which reads and advances this presenter's position counter.
 * fillSupplyItems instead rebuilds rows from supplies the caller already holds. It numbers them
 * from 1 on its own and hands them to showSupplierSearch.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.mvp.view.SupplierSelectView;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取交易记录
 */
public class SupplyListPresenter extends ViewPresenter<SupplierSelectView> {

    /**
     * Running parent-row number shared with SupplyListCallback. A non-reset load sets it to 0 and
     * each parsed document increments it. fillSupplyItems does not touch it.
     */
    int position = 0;

    public SupplyListPresenter(SupplierSelectView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 加载单据
     */
    public void loadSupplies(String st, String et, String pt, String state, String documentType, String supplierId, boolean silent, boolean reset) {
        // Requests ten documents per call with sortType desc. pt is sent only when reset is true
        // and is null otherwise. st and et always pass through DateUtils, with true given for the
        // end time. silent is not sent to the server; it only steers the callback. reset steers
        // the callback and also switches the statistics header and the pt parameter.
        ApiClient
                .createWithHeaders(ParamMapBuilder.zipToMap(
                    new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                        // 是否需要统计数据：0否 1是
                    new String[]{"product,pay,basket", reset ? "0" : "1"}
                ))
                .getWithParams(
                    "https://service.example/api/tenant/supplies",
                    new String[]{"pageSize", "sortType",  "supplierId", "state", "documentType", "st", "et", "pt"},
                    new String[]{
                        "10" , "desc" , supplierId,
                           state,
                            documentType,
                            DateUtils.startTime(st), DateUtils.endTime(et, true),
                            reset ? pt : null
                    }).subscribe(new SupplyListCallback(this, activity, silent, reset));
    }

    /**
     * Clears and refills the caller's list in place; supplies is only read. Each document yields a
     * type 2 parent row followed by type 3 details, built as in the callback.
     */
    public void fillSupplyItems(List<MultiTypeItem> documentItems, List<SupplyOrder> supplies) {
        documentItems.clear();

        // Local numbering starts at 1 on every call. The callback's numbering, by contrast, may
        // continue from an earlier page.
        int i = 0;
        for(SupplyOrder supply : supplies) {

            // Document types outside the two cases below add only a bare parent row.
            BillType docType = BillType.of(supply.getDocumentType());
            DocumentRecord parentRecord = new DocumentRecord();

            parentRecord.setId(supply.getId());
            parentRecord.setSupply(supply);
            parentRecord.setPosition(++i);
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
                    // In this group dz money and real money both come from getRealMoney, and the
                    // count is the plain total count.
                    parentRecord.setDzMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    parentRecord.setRealMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    parentRecord.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));
                    parentRecord.setDzCount(DecimalUtils.formatPlain(supply.getTotalCount()));
                    // Detail numbering restarts for each document. A null basket list is replaced
                    // by an empty one, so that document gets no details.
                    int j = 0;
                    for (BasketItem basketItem : supply.getBasketItemList() != null ? supply.getBasketItemList() : new ArrayList<BasketItem>()) {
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
                    break;
                case JH: // 采购
                case JT: // 采购退货
                case JHFJ: // 采购退单红冲
                case JTFJ: // 采购退货单红冲
                    // The count text is built from total count and total weight by
                    // formatPieceWeight and trimmed. Money here is the total real money.
                    parentRecord.setDzCount(AppHelper.formatPieceWeight(
                                    supply.getTotalCount(),
                                    supply.getTotalWeight())
                                    .trim());
                    parentRecord.setRealMoney(DecimalUtils.formatNumber(supply.getTotalRealMoney()));
                    parentRecord.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));
                    // k is shared by the product loop and the basket loop. With three products and
                    // two baskets that lack a productId, details are numbered 1 to 5.
                    int k = 0;
                    List<SupplyOrderItem> supplyItems = supply.getProductList();
                    if (supplyItems != null && !supplyItems.isEmpty()) {

                        // 填充商品
                        for (SupplyOrderItem supplyItem : supplyItems) {
                            DocumentRecord record = new DocumentRecord();
                            record.setId(supply.getId());
                            record.setSupply(supply);
                            record.setPosition(++k);
                            record.setDzName(supplyItem.getProductName());
                            record.setSupplyProduct(supplyItem);
                            // 供应价
                            record.setDzPrice(DecimalUtils.formatNumber(supplyItem.getSupplyPrice()));
                            // 实付金额
                            record.setDzMoney(DecimalUtils.formatNumber(supplyItem.getRealMoney()));

                            // tip stays empty unless the basket count is non-zero, with null
                            // counting as zero. It then holds one line of type name, count, unit
                            // price and basket money, and trim removes the trailing newline.
                            String tip = "" , basketTypeName = supplyItem.getBasketTypeName();
                            // 押金
                            if (NullableValues.doubleValueOrZero(supplyItem.getBasketCount()) != 0) {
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
                    if (basketItems != null && !basketItems.isEmpty()) {
                        // Basket rows carry name, count, unit price and money, but no description
                        // or product.
                        for (BasketItem basketItem : basketItems) {
                            // 有商品则不显示在子项中
                            if (basketItem.getProductId() != null)
                                continue;
                            DocumentRecord record = new DocumentRecord();
                            record.setId(supply.getId());
                            record.setSupply(supply);
                            record.setPosition(++k);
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

        // Results go to showSupplierSearch, not showStats. No loading state is touched because no
        // request was made.
        SupplierSelectView supplierSelectView = getView();
        supplierSelectView.showSupplierSearch(documentItems);
    }
}
