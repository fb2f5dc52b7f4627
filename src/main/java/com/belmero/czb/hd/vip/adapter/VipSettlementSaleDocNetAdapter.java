/*
 * Renders a member's settlement view of sale documents as a flat multi-type list. View type 2 is a
 * document header built from a Sale. Types 3, 6, 9 and 10 are lines under it that share one detail
 * layout and carry a SaleDetailInfo, DocumentRecord, SaleSzItem or BasketItem. convert switches on
 * the holder's view type and casts the payload to the matching class, so the type stored in each
 * MultiTypeItem must agree with its data. Headers summarise quantity, amount and how much of the
 * debt is paid. Product lines expand quantity and tare, basket and extra-fee details.
 */
package com.belmero.czb.hd.vip.adapter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

public class VipSettlementSaleDocNetAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public VipSettlementSaleDocNetAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data) {
        super(activity, data);
        // Types 3, 9, 6 and 10 all inflate item_sale_doc_detail_layout. Each case below fills only
        // the cells it needs, and the layout has to contain every id that any of them writes.
        addItemType(2, R.layout.item_sale_doc_layout);
        addItemType(3, R.layout.item_sale_doc_detail_layout);
        addItemType(9, R.layout.item_sale_doc_detail_layout);
        addItemType(6, R.layout.item_sale_doc_detail_layout);
        addItemType(10, R.layout.item_sale_doc_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 2: {
                Sale sale = (Sale)item.getData();
                BillType billType = BillType.of(sale.getDocumentType());

                // The position is read as an object and turned into text with toString(), so a
                // header Sale needs its position set before binding.
                helper.setText(R.id.tv_position, sale.getPosition().toString());
                helper.setText(R.id.tv_doc_type, billType.getShoreDesc());

                CharSequence docTime = AppHelper.buildColoredDateRange(mContext, sale.getCreatedTime(), sale.getRecordedTime(), sale.getSaleCode());
                helper.setText(R.id.tv_doc_time, docTime);

                // The quantity text has three parts: packed count, unpacked count in parentheses,
                // then combined weight. With both counts and a weight it reads count(unpacked)件
                // followed by the weight and unit. With only a packed count it reads count件, and
                // with only an unpacked count it reads (unpacked)件. When every part is zero it is
                // empty.
                String quantity = "";
                // Packed and unpacked total weights are combined with DecimalUtils.add2 into the
                // single weight shown at the end.
                double weight = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
                boolean hasPackage = false;
                // hasPackage records that a packed count was written. This lets 件 still be
                // appended when there is no unpacked count to carry it.
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0) {
                    quantity = quantity + DecimalUtils.formatPlain(sale.getTotalCount());
                    hasPackage = true;
                }
                if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                    quantity = quantity + "(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")" + "件";
                } else if (hasPackage) {
                    quantity = quantity + "件";
                }
                // A combined weight of zero leaves the weight part out.
                if (weight != 0) {
                    quantity = quantity + DecimalUtils.formatPlain(weight) + AppHelper.getWeightUnit();
                }
                quantity = quantity.trim();

                helper.setText(R.id.tv_weight, quantity);

                helper.setText(R.id.tv_total_price, DecimalUtils.formatNumber(sale.getOrderPayMoney()));

                TextView button = helper.getView(R.id.tv_rec_money);
                // XT and TY bills always show as settled, whatever their debt amounts.
                if (billType == BillType.XT || billType == BillType.TY) {
                    button.setText("已结清");
                } else if (sale.getQkMoney().doubleValue() == sale.getQkPaidMoney().doubleValue()) {
                    button.setText("已结清");
                } else {
                    // Otherwise the button shows "已结" followed by the paid amount, so 30 paid on a
                    // 100 debt shows 30 formatted.
                    button.setText("已结" + DecimalUtils.formatNumber(sale.getQkPaidMoney()));
                }
            }
            break;
            case 3: {
                SaleDetailInfo saleDetailInfo = (SaleDetailInfo)item.getData();
                BillType billType = BillType.of(saleDetailInfo.getDocumentType());

                helper.setText(R.id.tv_position, String.valueOf(saleDetailInfo.getPosition()));
                helper.setText(R.id.tv_name, saleDetailInfo.getProductName());

                // Drawable and gravity are reset in both branches. This stops a recycled holder
                // from keeping the split tag or alignment of a previous row.
                TextView tvQuantity = helper.getView(R.id.tv_weight);
                if (!NullableValues.getBooleanOrDefault(saleDetailInfo.getUnpackFlag(), false)) {
                    tvQuantity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvQuantity.setGravity(Gravity.CENTER);

                    // Weighed products list weight before piece count, and package products list
                    // them the other way round. Any other kind leaves the builder empty and the
                    // cell blank. Zero parts are skipped, so a weighed product with weight 2 and
                    // count 0 shows only the weight and unit.
                    ProductKind kind = ProductKind.of(saleDetailInfo.getSaleMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
                    if (kind == ProductKind.WEIGHT) {
                        if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductWeight()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                        }
                        if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductCount()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductCount()) + "件");
                        }
                    } else if (kind == ProductKind.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductCount()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductCount()) + "件");
                        }
                        if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductWeight()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                        }
                    }
                    helper.setText(R.id.tv_weight, builder.build());
                } else {
                    // Unpacked lines get the split tag on the left. They show the unpacked count
                    // followed by 件 for a PACKAGE unpack mode, or by the weight unit for WEIGHT.
                    Drawable drawable = AppHelper.getSplitTag(mContext);
                    tvQuantity.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvQuantity.setGravity(Gravity.CENTER_VERTICAL);

                    // 拆零方式
                    ProductUnitType unpackType = ProductUnitType.of(saleDetailInfo.getUnpackMode());
                    if (unpackType == ProductUnitType.PACKAGE) {
                        helper.setText(R.id.tv_weight, DecimalUtils.formatPlain(saleDetailInfo.getUnpackCount()) + "件");
                    } else if (unpackType == ProductUnitType.WEIGHT) {
                        helper.setText(R.id.tv_weight, DecimalUtils.formatPlain(saleDetailInfo.getUnpackCount()) + AppHelper.getWeightUnit());
                    }
                }

                // Price and line total are written for both unpacked and ordinary lines.
                helper.setText(R.id.tv_price, DecimalUtils.formatNumber(saleDetailInfo.getProductPrice()));
                helper.setText(R.id.tv_total_price, DecimalUtils.formatNumber(saleDetailInfo.getRealMoney()));

                // desc collects the gross/tare, basket and extra-fee segments, each ending in two
                // spaces as a separator. The final trim removes the trailing spaces, and a line
                // with none of the flags set shows an empty description.
                String desc = "";
                if ((NullableValues.getBooleanOrDefault(saleDetailInfo.getPeelFlag(), false)) || NullableValues.getBooleanOrDefault(saleDetailInfo.getPeelFlag2(), false)) {
                    // The gross weight text is built by DecimalUtils.sumText from the net weight
                    // and the two tare weights.
                    desc = desc + "毛重:" + DecimalUtils.sumText(new Double[]{saleDetailInfo.getProductWeight(), saleDetailInfo.getPeelWeight(), saleDetailInfo.getPeelWeight2()});
                    if ((NullableValues.getBooleanOrDefault(saleDetailInfo.getPeelFlag(), false))) {
                        // The tare segment reads peel count × unit peel weight = peel weight. The
                        // value after "=" is the stored peelWeight and is not recomputed here.
                        desc = desc + "  皮重:" + DecimalUtils.formatPlain(saleDetailInfo.getPeelCount()) + "×" + DecimalUtils.formatPlain(saleDetailInfo.getUnitPeelWeight()) + "=" + DecimalUtils.formatPlain(saleDetailInfo.getPeelWeight());
                    }
                    if ((NullableValues.getBooleanOrDefault(saleDetailInfo.getPeelFlag2(), false))) {
                        // The second tare is shown only as its weight, with no count or unit
                        // weight.
                        desc = desc + "  二皮:" + DecimalUtils.formatPlain(saleDetailInfo.getPeelWeight2());
                    }
                    desc = desc + "  ";
                }
                if (NullableValues.getBooleanOrDefault(saleDetailInfo.getBasketFlag(), false)) {
                    // The basket segment shows the type name, count × unit price, and the product
                    // from DecimalUtils.productFixed2String. For example, 3 baskets at 2 give a
                    // total of 6 in that helper's format.
                    desc = desc + saleDetailInfo.getBasketTypeName() +": " + DecimalUtils.formatPlain(saleDetailInfo.getBasketCount()) + "×" + DecimalUtils.formatNumber(saleDetailInfo.getUnitBasketPrice()) + "=" + DecimalUtils.productFixed2String(saleDetailInfo.getBasketCount(), saleDetailInfo.getUnitBasketPrice()) + "  ";
                }
                if (NullableValues.getBooleanOrDefault(saleDetailInfo.getExtraFlag(), false)) {
                    // Extra fees use the same count × price = total layout, labelled with
                    // AppHelper.getExtraFee().
                    desc = desc + AppHelper.getExtraFee() +": " + DecimalUtils.formatPlain(saleDetailInfo.getExtraCount()) + "×" + DecimalUtils.formatNumber(saleDetailInfo.getExtraPrice()) + "=" + DecimalUtils.productFixed2String(saleDetailInfo.getExtraCount(), saleDetailInfo.getExtraPrice()) + "  ";
                }
                desc = desc.trim();

                helper.setText(R.id.tv_desc, desc);
            }
            break;
            case 6:
                // DocumentRecord lines fill only position, name and total, and getDzMoney() is
                // passed to setText unformatted.
                DocumentRecord docRecord = (DocumentRecord)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(docRecord.getPosition()));
                helper.setText(R.id.tv_name, docRecord.getDzName());
                helper.setText(R.id.tv_total_price, docRecord.getDzMoney());
                break;
            case 9:
                // Charge lines show their type name and formatted amount in the total column.
                SaleSzItem szItem = (SaleSzItem)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(szItem.getPosition()));
                helper.setText(R.id.tv_name, szItem.getSzTypeName());
                helper.setText(R.id.tv_total_price, DecimalUtils.formatNumber(szItem.getSzMoney()));
                break;
            case 10:
                // Basket lines reuse the weight column for the basket count and the price column
                // for the unit basket price.
                BasketItem basketItem = (BasketItem)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(basketItem.getPosition()));
                helper.setText(R.id.tv_name, basketItem.getProductName());
                helper.setText(R.id.tv_weight, DecimalUtils.formatPlain(basketItem.getBasketCount()));
                helper.setText(R.id.tv_price, DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                helper.setText(R.id.tv_total_price, DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                break;
        }
    }
}
