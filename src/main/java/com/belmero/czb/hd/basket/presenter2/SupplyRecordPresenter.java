/*
 * Requests supply orders with product, payment and container details for a record screen, and can
 * also rebuild the row list for a given set of orders. loadSupplies subscribes
 * SupplyRecordCallback, which numbers headers through the position field across pages. buildItems
 * instead numbers headers from 1 over the list it is given and pushes the rows straight to the
 * view. Both build the same row shapes: a type-2 header per order and type-3 rows for products or
 * containers, chosen by bill type.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.bean.BasketItem;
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
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.view.SupplyPageView;

import java.util.List;

public class SupplyRecordPresenter extends ViewPresenter<SupplyPageView> {
    /**
     * Header counter shared with SupplyRecordCallback; buildItems does not use it.
     */
    int position = 0;

    public SupplyRecordPresenter(SupplyPageView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadSupplies(String supplierId,
                             String billCode,
                             String billState,
                             String billType,
                             String produceType,
                             String supplierCode,
                             String beginDate,
                             String endDate,
                             String expenseType,
                             boolean silent,
                             boolean getNextPage) {

        // The arguments fill the query parameters in order: billCode as kw, billState as state,
        // billType as bd, produceType as documentType and supplierCode as createdUser. expenseType
        // as pt and supplierId as pid are sent only when fetching the next page and are null
        // otherwise. Statistics are requested only for a first page, with 10 orders per page
        // sorted descending.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                    new String[] {"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                    new String[] {"product,pay,basket", getNextPage?"0":"1"}
                )).getWithParams("https://supply.example/api/tenant/supplies",
                new String[] {"pageSize", "kw", "state", "bd", "documentType", "sortType", "st", "et", "pt", "createdUser", "pid"},
                new String[] {
                        "10",
                        billCode,
                        billState,
                        billType,
                        produceType,
                        "desc",
                        DateUtils.startTime(beginDate),
                        DateUtils.endTime(endDate, true),
                        getNextPage?expenseType:null,
                        supplierCode,
                        getNextPage?supplierId:null
                }).subscribe(new SupplyRecordCallback(this, activity, silent, getNextPage));
    }

    /**
     * 构建DocumentRecord对应的item对象
     */
    public void buildItems(List<MultiTypeItem> items, List<SupplyOrder> supplies) {
        // The list is cleared and refilled in place, so the caller's list ends up holding exactly
        // the rows passed to the view.
        items.clear();

        // Header numbers restart at 1 on every rebuild and run across all the given orders, so 3
        // orders get 1, 2 and 3 however many pages they came from.
        int pos = 0;
        for (SupplyOrder supply : supplies) {
            BillType docType = BillType.of(supply.getDocumentType());

            //--------------------------------头--------------------------------
            DocumentRecord record = new DocumentRecord();
            record.setId(supply.getId());
            record.setSupply(supply);
            record.setPosition(++pos);
            record.setCreatedTime(supply.getCreatedTime());
            record.setRecordedTime(supply.getRecordedTime());
            record.setDocType(docType);
            record.setDocCode(supply.getSupplyCode());
            items.add(new MultiTypeItem(2, record));

            // A bill type outside both case groups gets only the header row.
            switch (docType) {
                case JH:
                case JT:
                case JHFJ:
                case JTFJ: {
                    //----------------------------商品部分----------------------------
                    record.setDzCount(AppHelper.formatPieceWeight(supply.getTotalCount(), supply.getTotalWeight()).trim());
                    // The count and weight text above is combined by AppHelper and trimmed; ml
                    // money becomes empty text when it is absent.
                    record.setRealMoney(DecimalUtils.formatNumber(supply.getTotalRealMoney()));
                    record.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));

                    List<SupplyOrderItem> productList = supply.getProductList();
                    //容器行的序号接在商品行之后
                    int recordItemPos = 0;
                    // With 2 product lines and 1 container that has no product id, the child rows
                    // are numbered 1, 2 and 3; with no product lines, containers start at 1.
                    if (productList != null && !productList.isEmpty()) {
                        for (SupplyOrderItem product : productList) {
                            DocumentRecord item = new DocumentRecord();
                            item.setId(supply.getId());
                            item.setSupply(supply);
                            item.setPosition(++recordItemPos);
                            item.setDzName(product.getProductName());
                            item.setSupplyProduct(product);
                            item.setDzPrice(DecimalUtils.formatNumber(product.getSupplyPrice()));
                            item.setDzMoney(DecimalUtils.formatNumber(product.getRealMoney()));

                            String desc = "";
                            Double basketCount = NullableValues.doubleValueOrZero(product.getBasketCount());
                            // A null basket count is read as 0 and leaves the description empty.
                            // Any nonzero count gives the type name, then the count × unit price =
                            // basket money.
                            if (basketCount != 0) {
                                desc = product.getBasketTypeName() + ": " + DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(product.getBasketMoney());
                            }
                            item.setDesc(desc.trim());

                            items.add(new MultiTypeItem(3, item));
                        }
                    }
                    //----------------------------商品部分----------------------------


                    //----------------------------容器部分----------------------------
                    List<BasketItem> basketItemList = supply.getBasketItemList();
                    if (basketItemList != null && !basketItemList.isEmpty()) {
                        for (BasketItem basketItem : basketItemList) {
                            // Containers linked to a product are skipped, so in this branch only
                            // free-standing containers get rows of their own.
                            if (basketItem.getProductId() != null)
                                continue;

                            DocumentRecord item = new DocumentRecord();
                            item.setId(supply.getId());
                            item.setSupply(supply);
                            item.setPosition(++recordItemPos);
                            item.setDzName(basketItem.getBasketTypeName());
                            item.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                            item.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                            item.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));

                            items.add(new MultiTypeItem(3, item));
                        }
                    }
                    //----------------------------容器部分----------------------------
                }
                break;

                case GSSY:
                case GSTY:
                case GSSYFJ:
                case GSTYFJ: {
                    // The GS types show the order's real money as both the amount and the real
                    // money, and a plain total count with no weight.
                    record.setDzMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    record.setRealMoney(DecimalUtils.formatNumber(supply.getRealMoney()));
                    record.setMlMoney(NullableValues.doubleToStringOrEmpty(supply.getMlMoney()));
                    record.setDzCount(DecimalUtils.formatPlain(supply.getTotalCount()));


                    //----------------------------容器部分----------------------------
                    int recordItemPos = 0;
                    // Here every container gets a row, including those linked to a product; a null
                    // or empty list adds none.
                    if (supply.getBasketItemList() != null)
                    for (BasketItem basketItem : supply.getBasketItemList()) {
                        DocumentRecord item = new DocumentRecord();
                        item.setId(supply.getId());
                        item.setSupply(supply);
                        item.setPosition(++recordItemPos);
                        item.setDzName(basketItem.getBasketTypeName());
                        item.setDzCount(DecimalUtils.formatPlain(basketItem.getBasketCount()));
                        item.setDzPrice(DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                        item.setDzMoney(DecimalUtils.formatNumber(basketItem.getBasketMoney()));

                        items.add(new MultiTypeItem(3, item));
                    }
                    //----------------------------容器部分----------------------------
                }
                break;
            }
        }

        // The view receives the same list object that was passed in.
        getView().showItems(items);
    }
}
