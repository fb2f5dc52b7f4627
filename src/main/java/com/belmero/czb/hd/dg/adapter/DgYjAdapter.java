/*
 * Lists guide performance records. Each row shows the date range from the created and recorded
 * times, member, product, guide, quantity, sale amount and commission. The figure the commission
 * is based on, whether count, weight or money, is highlighted green; the other figures are blue.
 */
package com.belmero.czb.hd.dg.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.enums.PerformanceType;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

public class DgYjAdapter extends ByBaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {

    public DgYjAdapter(BaseActivity activity, @Nullable List<SaleDetailInfo> datas) {
        super(activity, R.layout.item_dg_yj, datas);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo item) {
        helper.setText(R.id.tvIndex, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tvDate, AppHelper.buildDateRange(mContext, item.getCreatedTime(), item.getRecordedTime()));
        helper.setText(R.id.tvVipName, item.getVipName());
        helper.setText(R.id.tvSaleProductName, item.getProductName());
        helper.setText(R.id.tvDgName, item.getDgName());


        SpanUtils.Builder builder = SpanUtils.empty();
        PerformanceType type = PerformanceType.of(item.getDgType());
        // Each non-zero quantity piece is appended with a blue foreground. When the performance
        // type matches that piece, a green foreground call follows the blue one. For example,
        // WEIGHT with count 3 and weight 2 leaves the 件 piece blue, gives the weight piece green
        // as well, and keeps the money blue.
        if (NullableValues.doubleValueOrZero(item.getProductCount()) != 0) {
            builder.append2(DecimalUtils.formatPlain(item.getProductCount()) + "件");
            builder.foreground(mContext.getResources().getColor(R.color.c_359BD2));
            if (type == PerformanceType.COUNT)
                builder.foreground(mContext.getResources().getColor(R.color.c_00B851));
        }
        if (NullableValues.doubleValueOrZero(item.getProductWeight()) != 0) {
            builder.append2(DecimalUtils.formatPlain(item.getProductWeight()) + AppHelper.getWeightUnit());
            builder.foreground(mContext.getResources().getColor(R.color.c_359BD2));
            if (type == PerformanceType.WEIGHT)
                builder.foreground(mContext.getResources().getColor(R.color.c_00B851));
        }
        helper.setText(R.id.tvProductCount, builder.build());

        //销售金额
        helper.setText(R.id.tvMoneySum, DecimalUtils.formatNumber(item.getRealMoney()));
        // Only MONEY highlights the sale amount green; every other type, NONE included, leaves it
        // blue.
        if (type == PerformanceType.MONEY) {
            helper.setTextColor(R.id.tvMoneySum, mContext.getResources().getColor(R.color.c_00B851));
        } else {
            helper.setTextColor(R.id.tvMoneySum, mContext.getResources().getColor(R.color.c_359BD2));
        }

        //业绩提成
        helper.setText(R.id.tvYjTc, NullableValues.doubleToStringOrEmpty(item.getDgMoney()));

        // Even positions use product_bg1 and odd positions product_bg2, so rows alternate.
        helper.itemView.setBackgroundResource((helper.getLayoutPosition() % 2) == 0 ? R.drawable.product_bg1 : R.drawable.product_bg2);
    }
}
