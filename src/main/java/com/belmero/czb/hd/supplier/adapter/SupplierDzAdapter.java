package com.belmero.czb.hd.supplier.adapter;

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

/**
 * Two row kinds share this list. Type 2 is a document row and type 3 is a product row. Both expect
 * the item data to be a DocumentRecord, so anything else fails the cast.
 */
public class SupplierDzAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {
    public SupplierDzAdapter(BaseActivity activity, List<MultiTypeItem> data) {
        super(activity, data);
        addItemType(2, 2131493373);
        addItemType(3, 2131493374);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Any other view type is left unbound.
        switch (helper.getItemViewType()) {
            case 2:
                DocumentRecord supply = (DocumentRecord) item.getData();
                // Unlike the flat lists, the number comes from the record, so whoever builds the
                // list sets the numbering.
                helper.setText(2131297134, String.valueOf(supply.getPosition()))
                        .setText(2131297556, supply.getDocType().getShoreDesc())
                        .setText(2131297433, AppHelper.buildColoredDateRange(mContext, supply.getCreatedTime(), supply.getRecordedTime(), supply.getDocCode()))
                        .setText(2131296546, supply.getDzCount())
                        .setText(2131297139, supply.getDzPrice())
                        .setText(2131296979, supply.getDzMoney())
                        .setText(2131296814, supply.getJsMoney())
                        .setText(2131296841, supply.getLj());
                break;
            case 3:
                DocumentRecord item1 = (DocumentRecord) item.getData();
                helper.setText(2131297134, String.valueOf(item1.getPosition()))
                .setText(2131297022, item1.getDzName());
                // With a supply product, the quantity is built from count and weight. Without one,
                // the precomputed dz count is shown.
                if (item1.getSupplyProduct()!=null){
                    SupplyOrderItem prod = item1.getSupplyProduct();
                    UnitType unit = UnitType.of(prod.getSupplyMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
                    // Package mode lists pieces before weight; other modes list weight first. Null
                    // or zero parts are skipped. For example, count 3 and weight 0 gives just
                    // "3件", and if both are zero the text is empty.
                    if (unit == UnitType.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(prod.getProductCount()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getProductCount()) + "件");
                        }

                        if (NullableValues.doubleValueOrZero(prod.getSupplyWeight()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getSupplyWeight()) + AppHelper.getWeightUnit());
                        }
                    } else {
                        if (NullableValues.doubleValueOrZero(prod.getSupplyWeight()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getSupplyWeight()) + AppHelper.getWeightUnit());
                        }
                        if (NullableValues.doubleValueOrZero(prod.getProductCount()) != 0D) {
                            builder.append2(DecimalUtils.formatPlain(prod.getProductCount()) + "件");
                        }
                    }

                    helper.setText(2131296546, builder.build());
                }else {
                    helper.setText(2131296546, item1.getDzCount());
                }
                helper.setText(2131297139, item1.getDzPrice())
                        .setText(2131296979, item1.getDzMoney());
                break;
        }
    }
}
