/*
 * Binds a supplier bill flow list of MultiTypeItem entries that wrap DocumentRecord data, with
 * three view types mapped to a document layout, a product line layout and a detail line layout.
 * Document rows show the amounts, the running total and a debt state label. That label's text,
 * visibility and arrow depend on the actual owed and paid amounts, and taps on it are forwarded to
 * the host. Product lines build the quantity from pieces and weight the same way
 * SupplierSqzdAdapter does, while detail lines show the record's count directly and add a
 * settlement amount.
 */
package com.belmero.czb.hd.supplier.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

/**
 * 供应商账单流水
 */
public class SupplierZdlsAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public SupplierZdlsAdapter(BaseActivity context, List<MultiTypeItem> data) {
        super(context, data);
        // These numeric view types must match the types set on the MultiTypeItem entries. convert
        // handles only 2, 3 and 6 and has no default branch.
        addItemType(2, R.layout.supplier_zdls_document_item);
        addItemType(3, R.layout.supplier_zdls_account_commodity_item);
        addItemType(6,R.layout.supplier_zdls_account_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()){
            case 2:
                DocumentRecord record = (DocumentRecord)item.getData();
                BillType bt = record.getDocType();
                // GSXDJS records are labelled with GSJS's short description. Only the displayed
                // type changes, and the record itself is left as it is.
                if(bt==BillType.GSXDJS){
                    bt = BillType.GSJS;
                }
                helper.setText(R.id.tv_position, String.valueOf(record.getPosition())); // 序号
                helper.setText(R.id.tv_document_type,bt.getShoreDesc());  // 单据类型
                helper.setText(R.id.tv_record_time, AppHelper.buildColoredDateRange(mContext, record.getCreatedTime(), record.getRecordedTime(), record.getDocCode())); // 记录时间
                helper.setText(R.id.tv_quantity, record.getDzCount());                  // 数量
                helper.setText(R.id.tv_price, record.getDzPrice());                     // 单价
                helper.setText(R.id.tv_money, record.getDzMoney());                     // 金额
                helper.setText(R.id.tv_jsmoney, record.getJsMoney());                   // 实收金额
                helper.setText(R.id.tv_balance, record.getLj());                        // 累计欠款

                TextView tv = helper.getView(R.id.tv_qk_state);
                // Visibility and text are reset first because the holder may be recycled from a
                // row that hid the label or showed a different amount.
                tv.setVisibility(View.VISIBLE);
                tv.setText("");
                // A null value hides the label but keeps its space, since it is INVISIBLE rather
                // than GONE. Zero shows the settled text, and any other value such as 250 shows
                // the credit prefix followed by 250 formatted.
                if(record.getActualQkMoney() == null){
                    tv.setVisibility(View.INVISIBLE);
                }else if(record.getActualQkMoney() == 0){
                    tv.setText("已结清");
                }else{
                    tv.setText("赊欠:"+DecimalUtils.formatNumber(record.getActualQkMoney()));
                }
                // The right arrow is set only when some of the owed amount has been paid.
                // Otherwise it is cleared, so a recycled label does not keep a stale arrow.
                if(record.getQkPaidMoney().doubleValue() != 0.0){
                    tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_flash_right,0);
                }else{
                    tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
                // The listener is attached on every document row, including rows where the label
                // was hidden above.
                helper.addOnClickListener(R.id.tv_qk_state);
                break;

            case 3:
                record = (DocumentRecord)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(record.getPosition()));   // 序号
                helper.setText(R.id.tv_product_name, record.getDzName());              // 商品名称

                if(record.getSupplyProduct() != null){
                    SupplyOrderItem e = record.getSupplyProduct();
                    // The ordering matches the detail rows of SupplierSqzdAdapter: PACKAGE puts
                    // pieces before weight, other modes put weight before pieces, and zero values
                    // are left out. When a supply product is present but both values are zero, the
                    // cell gets the empty builder's result.
                    UnitType ut = UnitType.of(e.getSupplyMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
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
                    helper.setText(R.id.tv_quantity, builder.build());             // 数量
                }else{
                    // Without a supply product the record's count is shown as provided.
                    helper.setText(R.id.tv_quantity,  record.getDzCount());
                }

                helper.setText(R.id.tv_price, record.getDzPrice());                    // 单价
                helper.setText(R.id.tv_money, record.getDzMoney());                    // 总价
                helper.setText(R.id.tv_remark, record.getDesc());                      // 备注
                break;
            // Detail lines never combine pieces and weight. They always use getDzCount and fill a
            // settlement amount column that the product lines do not set.
            case 6:
                // 账单明细
                record = (DocumentRecord)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(record.getPosition()));   // 序号
                // 商品名称
                helper.setText(R.id.tv_product_name, record.getDzName());
                // 数量
                helper.setText(R.id.tv_quantity,  record.getDzCount());
                // 单价
                helper.setText(R.id.tv_price, record.getDzPrice());
                // 总价
                helper.setText(R.id.tv_money, record.getDzMoney());
                // 结算金额
                helper.setText(R.id.tv_jsmoney, record.getJsMoney());
                break;
        }
    }
}
