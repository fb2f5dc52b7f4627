/*
 * Shows a settlement list that mixes document rows (type 2) and product rows (type 3), both backed
 * by DocumentRecord. Product rows build their quantity from the attached supply item in an order
 * set by the unit type, or else use the record's count text, and add a description. Document rows
 * show type, date range, count and real money, plus a settled status worked out from the document
 * type and from the outstanding and paid amounts of its SupplyOrder.
 */
package com.belmero.czb.hd.supplier.adapter;

import com.belmero.czb.hd.R;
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

public class SupplierJsSupplyDocNetAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {
    public SupplierJsSupplyDocNetAdapter( BaseActivity activity,@Nullable List<MultiTypeItem> data) {
        super(activity, data);
        // Item type 2 maps to the document layout and type 3 to the product layout.
        addItemType(2, R.layout.item_supplier_js_doc);
        addItemType(3, R.layout.item_supplier_js_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()){
            case 3:
                DocumentRecord prodData = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_no, String.valueOf(prodData.getPosition()))
                        .setText(R.id.current_sz_type_name_btn, prodData.getDzName());
                // With no supply item, tv_dz_count shows the record's preformatted getDzCount.
                if (prodData.getSupplyProduct()!=null){
                    SupplyOrderItem prod = prodData.getSupplyProduct();
                    UnitType unit = UnitType.of(prod.getSupplyMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
                    // PACKAGE puts the count ("件") before the weight; any other unit puts the
                    // weight first.
                    if (unit == UnitType.PACKAGE) {
                        // Zero values are left out; with count 0 and weight 5, only the weight
                        // piece appears.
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
                    helper.setText(R.id.tv_dz_count, builder.build());
                }else{
                    helper.setText(R.id.tv_dz_count, prodData.getDzCount());
                }


                // These views are filled whichever way the quantity text was built.
                helper.setText(R.id.tv_dz_price, prodData.getDzPrice())
                        .setText(R.id.tv_dz_money, prodData.getDzMoney())
                        .setText(R.id.descriptionText, prodData.getDesc());
                break;
            case 2:
                DocumentRecord docData = (DocumentRecord) item.getData();
                // The SupplyOrder gives the outstanding and paid amounts used for the status text
                // below.
                SupplyOrder data = docData.getSupply();
                helper.setText(R.id.tv_no, String.valueOf(docData.getPosition()))
                        .setText(R.id.mode_toggle_text, docData.getDocType().getShoreDesc())
                        .setText(R.id.name_text, AppHelper.buildColoredDateRange(mContext, docData.getCreatedTime(), docData.getRecordedTime(), docData.getDocCode()))
                        .setText(R.id.tv_dz_count, docData.getDzCount())
                        .setText(R.id.tv_dz_money, docData.getRealMoney());

                // The status view is fetched directly because its text is chosen from three
                // outcomes.
                TextView jsMoney = (TextView)helper.getView(R.id.tv_js_money_value);
                // XT documents always read "已结清", and the supply's amounts are never read for
                // them.
                if (docData.getDocType() == BillType.XT) {
                    jsMoney.setText("已结清");

                } else if (data.getQkMoney().doubleValue() == data.getQkPaidMoney().doubleValue()) {
                    jsMoney.setText("已结清");

                } else {
                    // A part payment shows "已结" followed by the formatted paid amount, for example
                    // the formatNumber value of 40.
                    jsMoney.setText("已结" + DecimalUtils.formatNumber(data.getQkPaidMoney()));

                }

                break;
        }
    }
}
