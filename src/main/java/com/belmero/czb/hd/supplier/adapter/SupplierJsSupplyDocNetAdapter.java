package com.belmero.czb.hd.supplier.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.enums.BillType;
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
 * Type 3 rows are products and type 2 rows are documents. Both expect a DocumentRecord as item
 * data.
 */
public class SupplierJsSupplyDocNetAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {
    public SupplierJsSupplyDocNetAdapter( BaseActivity activity,@Nullable List<MultiTypeItem> data) {
        super(activity, data);
        addItemType(2, 2131493391);
        addItemType(3, 2131493392);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()){
            case 3:
                DocumentRecord prodData = (DocumentRecord) item.getData();
                helper.setText(2131297134, String.valueOf(prodData.getPosition()))
                        .setText(2131297022, prodData.getDzName());
                // Same quantity rule as the document-detail list: package mode shows pieces then
                // weight, other modes weight then pieces, and null or zero parts are left out.
                if (prodData.getSupplyProduct()!=null){
                    SupplyOrderItem prod = prodData.getSupplyProduct();
                    UnitType unit = UnitType.of(prod.getSupplyMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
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
                }else{
                    helper.setText(2131296546, prodData.getDzCount());
                }


                helper.setText(2131297139, prodData.getDzPrice())
                        .setText(2131296979, prodData.getDzMoney())
                        .setText(2131296567, prodData.getDesc());
                break;
            case 2:
                DocumentRecord docData = (DocumentRecord) item.getData();
                // For XT rows the supply is never read, so it may be null there. For every other
                // type, it and both of its debt amounts must be non-null.
                SupplyOrder data = docData.getSupply();
                helper.setText(2131297134, String.valueOf(docData.getPosition()))
                        .setText(2131297556, docData.getDocType().getShoreDesc())
                        .setText(2131297433, AppHelper.buildColoredDateRange(mContext, docData.getCreatedTime(), docData.getRecordedTime(), docData.getDocCode()))
                        .setText(2131296546, docData.getDzCount())
                        .setText(2131296979, docData.getRealMoney());

                TextView jsMoney = (TextView)helper.getView(2131297344);
                // XT always shows as settled. Otherwise a row is settled only when the debt and
                // paid amounts are exactly equal as doubles. For example, 100 owed with 40 paid
                // shows "已结" followed by the formatted 40.
                if (docData.getDocType() == BillType.XT) {
                    jsMoney.setText("已结清");

                } else if (data.getQkMoney().doubleValue() == data.getQkPaidMoney().doubleValue()) {
                    jsMoney.setText("已结清");

                } else {
                    jsMoney.setText("已结" + DecimalUtils.formatNumber(data.getQkPaidMoney()));

                }

                break;
        }
    }
}
