/*
 * Turns one response of daily bills into a flat two-level list for the view. Each Sale becomes a
 * level-one row (view type 2), followed by its level-two detail rows (view type 3). The bill type
 * decides which details are listed: payment rows for the HY payment-type bills, HYQK-labelled rows
 * for HYQK bills, product, loose-basket and sz rows for XS/XT bills, and basket rows for SY/TY
 * bills. Level-one rows are numbered through the presenter's shared position counter, which
 * restarts per request unless ptMode is set. The finished list, the parsed sales and, outside
 * ptMode, the response statistics go to showStats.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.mvp.view.VipBillDetailView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;

import java.util.ArrayList;
import java.util.List;

class SaleDayCallback extends HttpObserver {
    /**
     * When true, no loading indicator is shown at request start. Success and error paths still
     * call hideLoading.
     */
    final boolean silent;
    /**
     * Set when loading by the pt parameter. It suppresses the loading indicator, keeps the
     * presenter's position counter running across responses, and selects the showStats overload
     * without statistics.
     */
    final boolean ptMode;
    final SaleDayPresenter owner;

    SaleDayCallback(SaleDayPresenter owner, BaseActivity activity, boolean silent, boolean ptMode) {
        super(activity);
        this.owner = owner;
        this.silent = silent;
        this.ptMode = ptMode;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if(!silent && !ptMode) {
            owner.getView().showLoading();
        }
    }

    /**
     * Rows are built in response order. A sale's detail rows always come directly after its
     * level-one row, and their number n restarts at 1 for each sale.
     */
    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        MultiTypeItem mItem;
        DocumentRecord record;
        String temp;
        double tempValue;

        if(!ptMode) {
            // Outside ptMode each response is numbered from 1 again. In ptMode the counter
            // continues, so a response following one that held 20 sales starts at 21.
            owner.position = 0;
        }

        List<MultiTypeItem> items = new ArrayList<>();
        // The data is parsed as a list of Sale. Each sale emits all its rows before the next sale
        // starts.
        List<Sale> records = JsonUtils.toList(apiResp.getData(), Sale.class);

        for(Sale sale : records) {
            // Bill types matching none of the cases below get only their level-one row, through
            // the default branch.
            BillType billType = BillType.of(sale.getDocumentType());
            record = new DocumentRecord();
            record.setId(sale.getId());
            record.setSale(sale);
            // Pre-increment makes the level-one numbering 1-based.
            record.setPosition(++owner.position);
            record.setDocType(billType);
            record.setCreatedTime(sale.getCreatedTime());
            record.setRecordedTime(sale.getRecordedTime());
            record.setDocCode(sale.getSaleCode());
            // All pay modes of the sale are merged into one display string by
            // AppHelper.formatPayModes.
            record.setPayMode(AppHelper.formatPayModes(sale.getPayModes(), true));
            record.setQkMoney(sale.getQkMoney());
            record.setQkPaidMoney(sale.getQkPaidMoney());
            // The level-one row shows the sale's total real money. Detail rows show their own
            // amounts.
            record.setDzMoney(DecimalUtils.formatNumber(sale.getTotalRealMoney()));
            // 加入第一级记录
            mItem = new MultiTypeItem(2, record);
            items.add(mItem);

            // Only the XS/XT branch fills this. It becomes the count-and-weight summary on the
            // level-one row.
            String dzDesc = "";
            switch (billType) {
                case HYTK:
                    case HYCZ:
                        case HYCZFJ:
                            case HYJS:
                                case HYJSFJ:
                                    case HYXDJS:
                                        case HYXDJSFJ:
                                            // n is declared in this first case but reused by the
                                            // later cases, because all switch cases share one
                                            // scope. Each branch resets it to 0 before numbering.
                                            int n = 0;
                                            for(PaymentRecord p : sale.getPayList()) {
                                                // From here on, record refers to the new detail row
                                                // rather than the level-one row. Any field set on
                                                // the sale's own row must therefore come before the
                                                // first detail row is created.
                                                record = new DocumentRecord();
                                                record.setId(sale.getId());
                                                record.setSale(sale);
                                                record.setPosition(++n);
                                                // 加入第2级记录
                                                mItem = new MultiTypeItem(3, record);
                                                items.add(mItem);

                                                // Fields are set after the item is added to the
                                                // list. This is fine because the list holds a
                                                // reference to the same record object.
                                                record.setDzName(AppHelper.getPayModeLabel(p.getPayMode()));
                                                record.setDzMoney(DecimalUtils.formatNumber(p.getMoney()));
                                            }
                                            break;
                case HYQK:
                    case HYQKFJ:
                        n = 0;
                        for(PaymentRecord p : sale.getPayList()) {
                            record = new DocumentRecord();
                            record.setId(sale.getId());
                            record.setSale(sale);
                            record.setPosition(++n);
                            // 加入第2级记录
                            mItem = new MultiTypeItem(3, record);
                            items.add(mItem);

                            // Every credit detail row carries the HYQK description rather than a
                            // pay-mode label, whether the bill is HYQK or HYQKFJ.
                            record.setDzName(BillType.HYQK.getDescribe());
                            record.setDzMoney(DecimalUtils.formatNumber(p.getMoney()));
                        }
                        break;
                case XS:
                    case XT:
                        case XSFJ:
                            case XTFJ:
                                // Packed and unpacked total weights are summed with
                                // DecimalUtils.add2. A zero result leaves the weight out of the
                                // summary.
                                tempValue = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
                                // A null total count counts as zero, so it adds no count text.
                                boolean flag = 0.0 != NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0);
                                dzDesc = flag ? DecimalUtils.formatPlain(sale.getTotalCount()) : "";
                                // Example: total count 3, unpacked count 2 and weights 1.5 and 0.5
                                // give the formatted 3, then (2)件, then the formatted 2 with the
                                // weight unit. With total count 0 the text starts at (2)件. With
                                // unpacked count 0 it is the formatted 3 followed by 件.
                                if (0.0 != NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0)) {
                                    dzDesc = dzDesc + "(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")件";
                                } else if (flag) {
                                    dzDesc += "件";
                                }
                                if (0.0 != tempValue) {
                                    dzDesc += DecimalUtils.formatPlain(tempValue) + AppHelper.getWeightUnit();
                                }
                                // record still refers to the level-one row here, so the summary is
                                // placed on the sale's own row.
                                record.setDzCount(dzDesc.trim());

                                n = 0;
                                // str collects one product's description parts. It is cleared at
                                // the end of each product so parts never carry over.
                                String str = "";
                                List<SaleDetailInfo> infoList = sale.getProductList();
                                // A null or empty product list produces no product rows, and
                                // numbering simply continues with baskets.
                                if(infoList != null && !infoList.isEmpty()) {
                                    for(SaleDetailInfo info : infoList) {
                                        record = new DocumentRecord();
                                        record.setId(sale.getId());
                                        record.setSale(sale);
                                        record.setPosition(++n);

                                        // 加入第2级记录
                                        mItem = new MultiTypeItem(3, record);
                                        items.add(mItem);

                                        record.setDzName(info.getProductName());
                                        record.setUnpackFlag(info.getUnpackFlag());
                                        // Products whose unpack flag is false or null show their
                                        // own count and weight. Unpacked products show only the
                                        // unpack count with its unit.
                                        if(!NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false)){
                                            ProductKind kind = ProductKind.of(info.getSaleMode());
                                            StringBuilder builder = new StringBuilder();
                                            // PACKAGE products list the count before the weight,
                                            // and other kinds list the weight first. Zero or null
                                            // values are omitted, so a weight of 12.5 with count 0
                                            // yields only the weight text.
                                            if(kind == ProductKind.PACKAGE) {
                                                if(0.0 != NullableValues.doubleValueOrZero(info.getProductCount())) {
                                                    builder.append(DecimalUtils.formatPlain(info.getProductCount()));
                                                    builder.append("件");
                                                }
                                                if(0.0 != NullableValues.doubleValueOrZero(info.getProductWeight())) {
                                                    builder.append(DecimalUtils.formatPlain(info.getProductWeight()));
                                                    builder.append(AppHelper.getWeightUnit());
                                                }
                                            } else {
                                                if(0 != NullableValues.doubleValueOrZero(info.getProductWeight())) {
                                                    builder.append(DecimalUtils.formatPlain(info.getProductWeight()));
                                                    builder.append(AppHelper.getWeightUnit());
                                                }
                                                if(0 != NullableValues.doubleValueOrZero(info.getProductCount())) {
                                                    builder.append(DecimalUtils.formatPlain(info.getProductCount()));
                                                    builder.append("件");
                                                }
                                            }
                                            record.setDzCount(builder.toString());
                                        } else {
                                            // Unpack modes other than PACKAGE or WEIGHT leave
                                            // dzCount unset on this row.
                                            ProductUnitType puType = ProductUnitType.of(info.getUnpackMode());
                                            if(puType == ProductUnitType.PACKAGE) {
                                                record.setDzCount(DecimalUtils.formatPlain(info.getUnpackCount()) + "件");
                                            } else if(puType == ProductUnitType.WEIGHT) {
                                                record.setDzCount(DecimalUtils.formatPlain(info.getUnpackCount()) + AppHelper.getWeightUnit());
                                            }
                                        }
                                        record.setDzPrice(DecimalUtils.formatNumber(info.getProductPrice()));
                                        record.setDzMoney(DecimalUtils.formatNumber(info.getRealMoney()));

                                        // If either peel flag is set, the description starts with
                                        // the gross weight. DecimalUtils.sumText adds the net
                                        // weight and both peel weights to get it. Each peel part
                                        // whose flag is set is then appended.
                                        if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                                            temp = "毛重:" + DecimalUtils.sumText(info.getProductWeight(), info.getPeelWeight(), info.getPeelWeight2());
                                            if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)) {
                                                // The first peel part reads peel count × unit peel
                                                // weight = peel weight, all from the product's own
                                                // fields.
                                                temp += "  皮重:" + DecimalUtils.formatPlain(info.getPeelCount()) + "×" + DecimalUtils.formatPlain(info.getUnitPeelWeight()) + "=" + DecimalUtils.formatPlain(info.getPeelWeight());
                                            }
                                            if (NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                                                temp += "  二皮:" + DecimalUtils.formatPlain(info.getPeelWeight2());
                                            }
                                            // Parts are separated by two spaces. The trim before
                                            // setDesc removes the trailing ones.
                                            str = temp + "  ";
                                        }
                                        if (NullableValues.getBooleanOrDefault(info.getBasketFlag(), false)) {
                                            // The basket part reads count × unit price = product.
                                            // DecimalUtils.productFixed2String computes the
                                            // product from the same two values.
                                            str += info.getBasketTypeName() + ": " + DecimalUtils.formatPlain(info.getBasketCount()) + "×" + DecimalUtils.formatNumber(info.getUnitBasketPrice()) + "=" + DecimalUtils.productFixed2String(info.getBasketCount(), info.getUnitBasketPrice()) + "  ";
                                        }
                                        if (NullableValues.getBooleanOrDefault(info.getExtraFlag(), false)) {
                                            // The extra part uses AppHelper.getExtraFee as its
                                            // label, with the same count × price = product layout.
                                            str += AppHelper.getExtraFee() + ": " + DecimalUtils.formatPlain(info.getExtraCount()) + "×" + DecimalUtils.formatNumber(info.getExtraPrice()) + "=" + DecimalUtils.productFixed2String(info.getExtraCount(), info.getExtraPrice());
                                        }

                                        // An empty description results when no flag is set.
                                        record.setDesc(str.trim());
                                        str = "";
                                    }
                                }

                                List<BasketItem> basketItems = sale.getBasketItemList();
                                if(basketItems != null && !basketItems.isEmpty()) {
                                    for(BasketItem item : basketItems) {
                                        // Basket entries that carry a product id are skipped. Only
                                        // baskets not tied to a product become their own rows.
                                        if(item.getProductId() != null) {
                                            continue;
                                        }

                                        record = new DocumentRecord();
                                        record.setId(sale.getId());
                                        record.setSale(sale);
                                        // n continues from the product rows, so within one sale
                                        // product, basket and sz rows form one running sequence,
                                        // e.g. three products then a basket gives the basket
                                        // number 4.
                                        record.setPosition(++n);
                                        // 加入第2级记录
                                        mItem = new MultiTypeItem(3, record);
                                        items.add(mItem);

                                        record.setDzName(item.getBasketTypeName());
                                        record.setDzCount(DecimalUtils.formatPlain(item.getBasketCount()));
                                        record.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));
                                        record.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                                    }
                                }

                                List<SaleSzItem> szItems = sale.getSzList();
                                if(szItems != null && !szItems.isEmpty()) {
                                    // Each sz entry becomes a detail row with only a name and
                                    // money. Count and price stay unset.
                                    for(SaleSzItem item : szItems) {
                                        record = new DocumentRecord();
                                        record.setId(sale.getId());
                                        record.setSale(sale);
                                        record.setPosition(++n);
                                        // 加入第2级记录
                                        mItem = new MultiTypeItem(3, record);
                                        items.add(mItem);

                                        record.setDzName(item.getSzTypeName());
                                        record.setDzMoney(DecimalUtils.formatNumber(item.getSzMoney()));
                                    }
                                }

                                break;
                case SY:
                    case TY:
                        case SYFJ:
                            case TYFJ:
                                // Set while record still refers to the level-one row. SY/TY bills
                                // show the sale's total count there.
                                record.setDzCount(DecimalUtils.formatPlain(sale.getTotalCount()));
                                n = 0;
                                // Each basket item of the sale becomes a detail row with name,
                                // count, unit price and money.
                                for(BasketItem item : sale.getBasketItemList()) {
                                    record = new DocumentRecord();
                                    record.setId(sale.getId());
                                    record.setSale(sale);
                                    record.setPosition(++n);
                                    // 加入第2级记录
                                    mItem = new MultiTypeItem(3, record);
                                    items.add(mItem);

                                    record.setDzName(item.getBasketTypeName());
                                    record.setDzCount(DecimalUtils.formatPlain(item.getBasketCount()));
                                    record.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));
                                    record.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                                }
                                break;
                default: break;
            }
        }
        // The statistics are read even in ptMode, where they are not passed on.
        SummaryData sum = apiResp.getStatistics();
        // 成功
        owner.getView().hideLoading();
        // The ptMode request sets the statistics header to 0, so the view gets the overload
        // without sum.
        if(ptMode) {
            owner.getView().showStats(items, records);
        } else {
            owner.getView().showStats(items, records, sum);
        }
    }

    @Override
    protected void onApiError(ApiException error) {
        // A transport or API failure shows the exception's message. The row list is not delivered.
        owner.getView().hideLoading();
        owner.getView().showToastMessage(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        // A business error shows the server's message instead of the rows.
        owner.getView().hideLoading();
        owner.getView().showToastMessage(response.getMessage());
    }
}
