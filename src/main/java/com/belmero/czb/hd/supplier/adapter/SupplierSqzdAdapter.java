/*
 * Binds a mixed list of MultiTypeItem entries whose data is a DocumentRecord, made of document
 * rows with a selection mark and product detail rows. Document rows show an unconfirmed amount
 * derived from the owed and paid amounts, and they pass taps on the mark to the host, which owns
 * the choose flag. Detail rows build the quantity from piece count and weight when a supply
 * product is attached, and the order of the two depends on the unit type.
 */
package com.belmero.czb.hd.supplier.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

/**
 *
 * 申请账单适配器
 */
public class SupplierSqzdAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {


    public SupplierSqzdAdapter(BaseActivity context, @Nullable List<MultiTypeItem> data) {
        super(context, data);
        // convert binds only the two types registered here. Its switch has no default branch, so
        // an item of any other type is left unbound.
        addItemType(MultiTypeItem.NORMAL_TYPE,R.layout.contract_sqzd_list_item);
        addItemType(MultiTypeItem.DETAIL_TYPE, R.layout.contract_sqzd_commodity_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()){
            case MultiTypeItem.NORMAL_TYPE:
                // For either type the item's data must be a DocumentRecord, or this cast fails.
                // The sequence number comes from the record's own position, not from the layout
                // position.
                DocumentRecord record = (DocumentRecord)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(record.getPosition())); // 序号
                helper.setText(R.id.tv_document_type, record.getDocType().getShoreDesc());  // 单据名称
                helper.setText(R.id.tv_document_datetime, AppHelper.buildColoredDateRange(mContext, record.getCreatedTime(), record.getRecordedTime(), record.getDocCode())); // 记录时间
                helper.setText(R.id.tv_quantity, record.getDzCount());                  // 数量
                helper.setText(R.id.tv_price, record.getDzPrice());                     // 单价
                helper.setText(R.id.tv_money, record.getDzMoney());                     // 金额
                // Passes the owed amount and its paid part to subtract2 and formats the result.
                helper.setText(R.id.tv_wqrqk,DecimalUtils.formatNumber(DecimalUtils.subtract2(record.getQkMoney(),record.getQkPaidMoney())));         // 未确认金额
                // The image only mirrors isChoose. A tap on iv_choose reaches the host's
                // child-click listener, which has to change the flag and refresh the row before
                // the mark switches.
                helper.setImageResource(R.id.iv_choose,record.isChoose() ? R.drawable.sign_selected : R.drawable.sign_unselected);
                helper.addOnClickListener(R.id.iv_choose);
                break;

            case MultiTypeItem.DETAIL_TYPE:
                record = (DocumentRecord)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(record.getPosition()));   // 序号
                helper.setText(R.id.tv_product_name, record.getDzName());              // 商品名称

                if(record.getSupplyProduct() != null){
                    SupplyOrderItem e = record.getSupplyProduct();
                    UnitType ut = UnitType.of(e.getSupplyMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
                    // PACKAGE mode lists pieces before weight, and every other mode lists weight
                    // before pieces. Any value that reads as zero is skipped, so PACKAGE with 5
                    // pieces and zero weight yields only the pieces part.
                    if(ut == UnitType.PACKAGE){
                        if(NullableValues.doubleValueOrZero(e.getProductCount()) != 0.0)    // 件数
                            builder.append2(DecimalUtils.formatPlain(e.getProductCount()) + "件");
                        if(NullableValues.doubleValueOrZero(e.getSupplyWeight()) != 0.0)    // 重量
                            builder.append2(DecimalUtils.formatPlain(e.getSupplyWeight()) + AppHelper.getWeightUnit());
                    }else{
                        if(NullableValues.doubleValueOrZero(e.getSupplyWeight()) != 0.0)
                            builder.append2(DecimalUtils.formatPlain(e.getSupplyWeight()) + AppHelper.getWeightUnit());
                        if(NullableValues.doubleValueOrZero(e.getProductCount()) != 0.0)
                            builder.append2(DecimalUtils.formatPlain(e.getProductCount()) + "件");
                    }
                    // If both values are zero nothing is appended, and the cell gets the empty
                    // builder's result instead of falling back to getDzCount.
                    helper.setText(R.id.tv_quantity, builder.build());             // 数量
                }else{
                    helper.setText(R.id.tv_quantity,  record.getDzCount());
                }

                helper.setText(R.id.tv_price, record.getDzPrice());                    // 单价
                helper.setText(R.id.tv_money, record.getDzMoney());                    // 总价
                helper.setText(R.id.tv_remark, record.getDesc());                      // 备注
                break;
        }
    }
}
