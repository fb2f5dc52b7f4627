/*
 * Shows a reconciliation list that mixes document header rows (type 2) with product rows (type 3),
 * both backed by DocumentRecord. Header rows show the document type, a coloured date range and the
 * record's preformatted totals. Product rows build their quantity from the attached supply item
 * when there is one, putting count and weight in an order set by the unit type, and otherwise use
 * the record's own count text.
 */
package com.belmero.czb.hd.supplier.adapter;

import com.belmero.czb.hd.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

public class SupplierDzAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {
    public SupplierDzAdapter(BaseActivity activity, List<MultiTypeItem> data) {
        super(activity, data);
        // Each item's type picks its layout: 2 for documents, 3 for products.
        addItemType(2, R.layout.item_supplier_dz_doc);
        addItemType(3, R.layout.item_supplier_dz_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Any type other than 2 or 3 matches no case, so nothing is bound for it.
        switch (helper.getItemViewType()) {
            case 2:
                DocumentRecord supply = (DocumentRecord) item.getData();
                // The number comes from the record's own position and not the layout position, so
                // it follows the document's numbering.
                helper.setText(R.id.tv_no, String.valueOf(supply.getPosition()))
                        .setText(R.id.mode_toggle_text, supply.getDocType().getShoreDesc())
                        .setText(R.id.name_text, AppHelper.buildColoredDateRange(mContext, supply.getCreatedTime(), supply.getRecordedTime(), supply.getDocCode()))
                        .setText(R.id.tv_dz_count, supply.getDzCount())
                        .setText(R.id.tv_dz_price, supply.getDzPrice())
                        .setText(R.id.tv_dz_money, supply.getDzMoney())
                        .setText(R.id.tv_js_money, supply.getJsMoney())
                        .setText(R.id.tv_lj, supply.getLj());
                break;
            case 3:
                DocumentRecord item1 = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_no, String.valueOf(item1.getPosition()))
                .setText(R.id.current_sz_type_name_btn, item1.getDzName());
                // With no supply item attached, the quantity falls back to the record's getDzCount
                // text.
                if (item1.getSupplyProduct()!=null){
                    SupplyOrderItem prod = item1.getSupplyProduct();
                    UnitType unit = UnitType.of(prod.getSupplyMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
                    // PACKAGE products show the count first and then the weight; other units show
                    // the weight first, because that is their main measure.
                    if (unit == UnitType.PACKAGE) {
                        // A zero count is left out; with count 3 and weight 0, only the "3件" piece
                        // is added.
                        if (NullableValues.doubleValueOrZero(prod.getProductCount()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getProductCount()) + "件");
                        }

                        if (NullableValues.doubleValueOrZero(prod.getSupplyWeight()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getSupplyWeight()) + AppHelper.getWeightUnit());
                        }
                    } else {
                        // Same parts as the package branch, just in the opposite order.
                        if (NullableValues.doubleValueOrZero(prod.getSupplyWeight()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getSupplyWeight()) + AppHelper.getWeightUnit());
                        }
                        if (NullableValues.doubleValueOrZero(prod.getProductCount()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getProductCount()) + "件");
                        }
                    }

                    // If count and weight are both zero, nothing was appended and the builder is
                    // built as it is.
                    helper.setText(R.id.tv_dz_count, builder.build());
                }else {
                    helper.setText(R.id.tv_dz_count, item1.getDzCount());
                }
                // Price and money are set in both branches, whichever way the quantity was built.
                helper.setText(R.id.tv_dz_price, item1.getDzPrice())
                        .setText(R.id.tv_dz_money, item1.getDzMoney());
                break;
        }
    }
}
