/*
 * Binds the rows of a supply document list. Each MultiTypeItem wraps a DocumentRecord, and the
 * item's type picks one of two layouts. A document header row is built from the record and its
 * SupplyOrder. A product row is built from the record and, when the record has one, its
 * SupplyOrderItem. The adapter only reads these records and keeps no state of its own beyond what
 * the base adapter holds.
 */
package com.belmero.czb.hd.supply.adapter.doc;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;

import java.util.List;

public class SupplyDocNetAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * Maps NORMAL_TYPE to the document header layout and DETAIL_TYPE to the product layout.
     * convert switches on these same two types, so any new row type needs both a layout here and a
     * branch there.
     */
    public SupplyDocNetAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data) {
        super(activity, data);
        addItemType(MultiTypeItem.NORMAL_TYPE, R.layout.item_list_supply_doc_net);
        addItemType(MultiTypeItem.DETAIL_TYPE, R.layout.item_list_supply_doc_net_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Switches on the holder's view type, which the base adapter took from the item's type, so
        // the layout always matches the branch. Both branches cast getData to DocumentRecord, so
        // every item in this list must carry one.
        switch (helper.getItemViewType()) {
            case MultiTypeItem.NORMAL_TYPE: {
                DocumentRecord doc = (DocumentRecord) item.getData();
                // A header row needs the record to carry its SupplyOrder, because the supplier
                // name and the pay modes below are read from it.
                SupplyOrder supply = doc.getSupply();

                // 单据项
                helper.setText(R.id.item_list_order_doc_no, String.valueOf(doc.getPosition()));
                helper.setText(R.id.item_list_order_doc_name, supply.getSupplierName());
                helper.setText(R.id.item_list_order_doc_type, doc.getDocType().getShoreDesc());
                // Created time, recorded time and document code share one cell, built as a single
                // styled text by AppHelper.
                helper.setText(R.id.item_list_order_doc_code_and_recorded_time, AppHelper.buildColoredDateRange(
                        mContext, doc.getCreatedTime(), doc.getRecordedTime(), doc.getDocCode()));
                helper.setText(R.id.item_list_order_doc_quantity, doc.getDzCount());
                helper.setText(R.id.item_list_order_doc_real_money, doc.getRealMoney());
                helper.setText(R.id.item_list_order_doc_ml_money, doc.getMlMoney());
                helper.setText(R.id.item_list_order_doc_pay_type_and_other, AppHelper.formatPayModesSkipZero(supply.getPayModes()));

                break;
            }
            case MultiTypeItem.DETAIL_TYPE: {
                DocumentRecord recordItem = (DocumentRecord) item.getData();

                // 单据商品
                helper.setText(R.id.item_list_order_doc_product_no, String.valueOf(recordItem.getPosition()));
                helper.setText(R.id.item_list_order_doc_product_name, recordItem.getDzName());
                // With a SupplyOrderItem, the count cell is assembled from pieces and weight.
                // Without one, the else branch falls back to the record's own count text.
                if (recordItem.getSupplyProduct() != null) {
                    SupplyOrderItem product = recordItem.getSupplyProduct();
                    SpanUtils.Builder spanBuilder = SpanUtils.empty();
                    // The order follows the unit mode: a PACKAGE item shows pieces then weight,
                    // and any other mode shows weight then pieces. A part is appended only when
                    // its value is non-zero, so an item whose count and weight are both zero gets
                    // an empty count cell. Example: PACKAGE with count 3 and weight 0 yields only
                    // the pieces part, 3 followed by the pieces label.
                    if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(product.getProductCount()) != 0) {
                            spanBuilder.append2(DecimalUtils.formatPlain(product.getProductCount()) + "件");
                        }
                        if (NullableValues.doubleValueOrZero(product.getSupplyWeight()) != 0) {
                            spanBuilder.append2(DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit());
                        }
                    } else {
                        if (NullableValues.doubleValueOrZero(product.getSupplyWeight()) != 0) {
                            spanBuilder.append2(DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit());
                        }
                        if (NullableValues.doubleValueOrZero(product.getProductCount()) != 0) {
                            spanBuilder.append2(DecimalUtils.formatPlain(product.getProductCount()) + "件");
                        }
                    }
                    helper.setText(R.id.item_list_order_doc_product_count, spanBuilder.build());
                } else {
                    helper.setText(R.id.item_list_order_doc_product_count, recordItem.getDzCount());
                }
                // Price, money and remark come straight from the record, whichever branch built
                // the count cell.
                helper.setText(R.id.item_list_order_doc_product_price, recordItem.getDzPrice());
                helper.setText(R.id.item_list_order_doc_product_money, recordItem.getDzMoney());
                helper.setText(R.id.item_list_order_doc_product_comment, recordItem.getDesc());

                break;
            }
        }
    }
}
