/*
 * Binds a detailed sales table: header items (type 2, Sale) summarise a document, and detail items
 * (type 3, SaleDetailInfo) show its product lines. A detail row builds a quantity cell whose
 * layout depends on whether the line was split and on its sale mode. It also builds a description
 * joining gross weight, tare, basket and extra-fee figures. A header row merges whole count, split
 * count and weight into one text and lists the payment modes. Flags are read through
 * getBooleanOrDefault with false as the default, so a null flag counts as unset.
 */
package com.belmero.czb.hd.sale.adapter.other;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

/**
 * 销售表格(细分)
 */
public class SaleSummaryProductAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public SaleSummaryProductAdapter(BaseActivity mContext, @Nullable List<MultiTypeItem> data) {
        super(mContext, data);
        addItemType(2, R.layout.item_sale_summary_product_header);
        addItemType(3, R.layout.item_sale_summary_product_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()) {
            // 明细
            case 3: {
                SaleDetailInfo detailInfo = (SaleDetailInfo) item.getData();
                helper.setText(R.id.tv_eventName, String.valueOf(detailInfo.getPosition()));
                helper.setText(R.id.item_center_one, detailInfo.getProductName());

                TextView tvProduct = helper.getView(R.id.item_center_two);
                // For a non-split line the split icon is cleared and the text centred, because
                // holders are recycled and a previous split row may have set both.
                if (!NullableValues.getBooleanOrDefault(detailInfo.getUnpackFlag(), false)) {
                    // 不是拆分
                    tvProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvProduct.setGravity(Gravity.CENTER);

                    ProductKind productKind = ProductKind.of(detailInfo.getSaleMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
                    // Part order follows the sale mode: a package line shows pieces first, then
                    // weight (e.g. "3件" then 60 plus the unit), and other modes lead with weight.
                    // A part whose value is zero or null is left out.
                    if (productKind == ProductKind.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(detailInfo.getProductCount()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(detailInfo.getProductCount()) + "件");
                        }
                        if (NullableValues.doubleValueOrZero(detailInfo.getProductWeight()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(detailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                        }
                    } else {
                        if (NullableValues.doubleValueOrZero(detailInfo.getProductWeight()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(detailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                        }
                        if (NullableValues.doubleValueOrZero(detailInfo.getProductCount()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(detailInfo.getProductCount()) + "件");
                        }
                    }

                    helper.setText(R.id.item_center_two, builder.build());
                } else {
                    // A split line draws the split tag icon on the left and centres the text only
                    // vertically. Its quantity comes from getUnpackCount, in pieces or in the
                    // weight unit according to the unpack mode.
                    tvProduct.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    tvProduct.setGravity(Gravity.CENTER_VERTICAL);

                    ProductUnitType packUnpackType = ProductUnitType.of(detailInfo.getUnpackMode());
                    if (packUnpackType == ProductUnitType.PACKAGE) {
                        helper.setText(R.id.item_center_two, DecimalUtils.formatPlain(detailInfo.getUnpackCount()) + "件");
                    } else if (packUnpackType == ProductUnitType.WEIGHT) {
                        helper.setText(R.id.item_center_two, DecimalUtils.formatPlain(detailInfo.getUnpackCount()) + AppHelper.getWeightUnit());
                    }
                }

                helper.setText(R.id.item_center_three, DecimalUtils.formatNumber(detailInfo.getProductPrice()));
                helper.setText(R.id.tv_dz_money, DecimalUtils.formatNumber(detailInfo.getRealMoney()));

                // Each description segment ends with two spaces to keep segments apart, and the
                // trim before display removes the trailing ones.
                String desc = "";
                if (NullableValues.getBooleanOrDefault(detailInfo.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(detailInfo.getPeelFlag2(), false)) {
                    // Gross weight is net weight plus both tares, e.g. net 48 with tare 2 and
                    // second tare 0.5 gives 50.5.
                    desc += "毛重:" + DecimalUtils.sumText(new Double[]{detailInfo.getProductWeight(), detailInfo.getPeelWeight(), detailInfo.getPeelWeight2()});

                    if (NullableValues.getBooleanOrDefault(detailInfo.getPeelFlag(), false)) {
                        // The tare segment reads count × unit tare = tare weight, e.g. 4×0.5=2.
                        desc += "  皮重:" + DecimalUtils.formatPlain(detailInfo.getPeelCount()) + "×" + DecimalUtils.formatPlain(detailInfo.getUnitPeelWeight()) + "=" + DecimalUtils.formatPlain(detailInfo.getPeelWeight());
                    }

                    if (NullableValues.getBooleanOrDefault(detailInfo.getPeelFlag2(), false)) {
                        desc += "  二皮:" + DecimalUtils.formatPlain(detailInfo.getPeelWeight2());
                    }

                    desc += "  ";
                }

                if (NullableValues.getBooleanOrDefault(detailInfo.getBasketFlag(), false)) {
                    // The basket segment reads type name: count × unit price = total, e.g. 3
                    // baskets at 5 give 15.
                    desc += detailInfo.getBasketTypeName() + ": " + DecimalUtils.formatPlain(detailInfo.getBasketCount()) + "×" + DecimalUtils.formatNumber(detailInfo.getUnitBasketPrice()) + "=" + DecimalUtils.productFixed2String(detailInfo.getBasketCount(), detailInfo.getUnitBasketPrice()) + "  ";
                }

                if (NullableValues.getBooleanOrDefault(detailInfo.getExtraFlag(), false)) {
                    // The extra fee uses the label from AppHelper and the same count × price =
                    // total layout. As the last segment it adds no trailing spaces.
                    desc += AppHelper.getExtraFee() + ": " + DecimalUtils.formatPlain(detailInfo.getExtraCount()) + "×" + DecimalUtils.formatNumber(detailInfo.getExtraPrice()) + "=" + DecimalUtils.productFixed2String(detailInfo.getExtraCount(), detailInfo.getExtraPrice());
                }

                helper.setText(R.id.item_center_four, desc.trim());
                break;
            }

            // 单据头
            case 2: {
                Sale sale = (Sale) item.getData();
                BillType type = BillType.of(sale.getDocumentType());

                helper.setText(R.id.tv_position, sale.getPosition().toString());
                helper.setText(R.id.remark_label, sale.getVipName());
                helper.setText(R.id.tv_eventName, type.getShoreDesc());
                // The date cell combines creation time, recorded time and sale code into one
                // coloured text built with the context.
                helper.setText(R.id.item_center_one, AppHelper.buildColoredDateRange(mContext, sale.getCreatedTime(), sale.getRecordedTime(), sale.getSaleCode()));

                // Whole-sale weight and split weight are summed once and used for the weight part
                // below.
                double productWeight = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
                String desc = "";
                // flag records whether a whole count was written, so that "件" is appended once:
                // after the split count if there is one, otherwise after the whole count.
                boolean flag = false;
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0.0) != 0) {
                    flag = true;
                    desc += DecimalUtils.formatPlain(sale.getTotalCount());
                }

                // Example: count 5, split 2 and weight 10 give "5(2)件10" plus the unit. Count 0
                // with split 2 gives "(2)件", and count 5 with no split gives "5件".
                if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0) {
                    desc += "(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")件";
                } else if (flag) {
                    desc += "件";
                }

                if (productWeight != 0) {
                    desc += DecimalUtils.formatPlain(productWeight) + AppHelper.getWeightUnit();
                }

                helper.setText(R.id.item_center_two, desc.trim());
                helper.setText(R.id.tv_dz_money, DecimalUtils.formatNumber(sale.getRealMoney()));
                helper.setText(R.id.tv_total, NullableValues.doubleToStringOrEmpty(sale.getMlMoney()));
                // Payment modes are formatted by AppHelper into the last column.
                helper.setText(R.id.tv_tenantInfo, AppHelper.formatPayModesSkipZero(sale.getPayModes()));
                break;
            }
        }
    }

}
