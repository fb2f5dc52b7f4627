/*
 * Fills each row of the sale-side profit detail list from a ProfitRecord. Index, cost, sales and
 * profit are always shown. The other three text columns switch between an order row (time, order
 * code, bill type) and a product row (product code, name, count), depending on whether the record
 * has a product name. Rejected orders and XSFJ bills are shown disabled, and rows alternate
 * between two backgrounds by position.
 */
package com.belmero.czb.hd.inventory.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.inventory.bean.ProfitRecord;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 * 超市毛利销售明细列表适配器
 */
public class TenantProfitSaleDetailAdapter extends ByBaseQuickAdapter<ProfitRecord, BaseViewHolder> {

    public TenantProfitSaleDetailAdapter(BaseActivity activity, @Nullable List<ProfitRecord> data) {
        super(activity, R.layout.item_tenant_profit_sale_detail_lv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitRecord item) {

        // The index is the layout position plus one, so the first row shows 1.
        helper.setText(R.id.index_tv, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.cost_tv, DecimalUtils.formatNumber(item.getCost()));
        helper.setText(R.id.sales_tv, DecimalUtils.formatNumber(item.getMoney()));
        helper.setText(R.id.profit_tv, DecimalUtils.formatNumber(item.getProfit()));

        TextView tv1 = helper.getView(R.id.time_tv);
        TextView tv2 = helper.getView(R.id.code_tv);
        TextView tv3 = helper.getView(R.id.name_tv);
        // TextUtils.isEmpty is true for both null and "", so either one makes this an order-level
        // row rather than a product-level one.
        if(TextUtils.isEmpty(item.getProductName())){
            tv1.setText(DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
            tv2.setText(item.getOrderCode());
            // The bill type comes from the record's document type string, and its short
            // description gets the 单 suffix.
            tv3.setText(BillType.of(item.getDocumentType()).getShoreDesc() + "单");
            // Weights are written in both branches because a recycled row keeps the layout params
            // from its last binding. A row that changes kind must reset all three columns. Here
            // 0.7, 1.0 and 0.5 make the order code the widest column.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv1.getLayoutParams();
            layoutParams.weight = 0.7f;
            tv1.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) tv2.getLayoutParams();
            layoutParams.weight = 1.0f;
            tv2.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) tv3.getLayoutParams();
            layoutParams.weight = 0.5f;
            tv3.setLayoutParams(layoutParams);
        }else{
            tv1.setText(item.getProductCode());
            tv2.setText(item.getProductName());
            tv3.setText(DecimalUtils.formatPlain(item.getCount()));
            // Product rows give the three columns equal weight, 0.6 each, so they split the space
            // evenly.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv1.getLayoutParams();
            layoutParams.weight = 0.6f;
            tv1.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) tv2.getLayoutParams();
            layoutParams.weight = 0.6f;
            tv2.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) tv3.getLayoutParams();
            layoutParams.weight = 0.6f;
            tv3.setLayoutParams(layoutParams);
        }

        //单据状态，为空时按0处理
        int state = NullableValues.getIntOrDefault(item.getState(), 0);
        // A null state counts as 0. A row is greyed when its state equals the rejected code or its
        // document type is exactly XSFJ.
        if(state == OrderState.REJECTED.code() || BillType.XSFJ.name().equals(item.getDocumentType())){

            helper.setEnabled(R.id.index_tv, false);
            helper.setEnabled(R.id.time_tv, false);
            helper.setEnabled(R.id.code_tv, false);
            helper.setEnabled(R.id.cost_tv, false);
            helper.setEnabled(R.id.sales_tv, false);
            helper.setEnabled(R.id.profit_tv, false);
            helper.setEnabled(R.id.name_tv, false);
        }else{

            // Views are turned back on explicitly because a recycled holder may still be disabled
            // from a rejected row it showed before.
            helper.setEnabled(R.id.index_tv, true);
            helper.setEnabled(R.id.time_tv, true);
            helper.setEnabled(R.id.code_tv, true);
            helper.setEnabled(R.id.cost_tv, true);
            helper.setEnabled(R.id.sales_tv, true);
            helper.setEnabled(R.id.profit_tv, true);
            helper.setEnabled(R.id.name_tv, true);
        }

        //行颜色显示
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.tlv_even_bg : R.drawable.tlv_odd_bg);
    }
}
