/*
 * Binds each SupplyOrder to one row of a settlement document list, showing a 1-based sequence
 * number, the bill type's short description, the recorded time, the supplier name, two formatted
 * amounts and the pay count. A print control on the row gets its text colour and a tinted right
 * arrow from whether the pay count is zero. Clicks on that control go to the host through the
 * adapter's child-click listener, and rows alternate between two background drawables by layout
 * position.
 */
package com.belmero.czb.hd.supplier.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;

import java.util.List;

public class SupplierSettlementDocNetAdapter extends ByBaseQuickAdapter<SupplyOrder,BaseViewHolder> {


    public SupplierSettlementDocNetAdapter(BaseActivity context, List<SupplyOrder> list) {
        super(context, R.layout.fragment_supplier_settle_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyOrder item) {
        // 账单类型
        BillType billType = BillType.of(item.getDocumentType());
        // 序列
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_document_type, billType.getShoreDesc());
        String date = DateUtils.format(item.getRecordedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC);
        helper.setText(R.id.tv_document_datetime,date);
        helper.setText(R.id.tv_supplier_name, item.getSupplierName());
        helper.setText(R.id.tv_money, DecimalUtils.formatNumber(item.getActualPaidMoney()));
        helper.setText(R.id.tv_sum, DecimalUtils.formatNumber(item.getPayDiscountMoney()));
        // A zero pay count leaves the field empty rather than showing "0", while a count of 3
        // shows "3".
        helper.setText(R.id.tv_order_bill_count, item.getPayCount() == 0 ? "" : String.valueOf(item.getPayCount()));
        // The arrow is loaded again on every bind and then tinted by the branch below, so its
        // colour always follows the same rule as the text colour of tv_print.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.arrow_flash_right);
        TextView tv = helper.getView(R.id.tv_print);
        // A nonzero count uses the theme colour and zero uses grey. The click listener added
        // further down is attached in both cases, so the colour alone does not stop taps.
        if(item.getPayCount() != 0){
            tv.setTextColor(mContext.getResources().getColor(R.color.common_theme_color));
            drawable = DrawableTinter.tintDrawable(drawable,mContext.getResources().getColor(R.color.common_theme_color));
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color.unavailable_grey));
            drawable = DrawableTinter.tintDrawable(drawable,mContext.getResources().getColor(R.color.unavailable_grey));
        }
        // Passing null for the left, top and bottom sides clears any drawable that a recycled view
        // still had there.
        tv.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);

        // 设置item背景颜色
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.list_item_white_grey : R.drawable.list_item_white);
        // 设置打印item点击事件
        helper.addOnClickListener(R.id.tv_print);
    }




}
