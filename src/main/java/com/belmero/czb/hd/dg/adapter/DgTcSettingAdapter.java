/*
 * Lists products with their guide commission settings. Each row shows a 1-based index, code, name,
 * commission type, and a value formatted for that type. It also has an enable toggle that appears
 * only when a type is set. Clicks on the edit button and the toggle go to the child-click
 * listener.
 */
package com.belmero.czb.hd.dg.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.enums.PerformanceType;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

/**
 * 导购提成设置适配器
 */
public class DgTcSettingAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {

    public DgTcSettingAdapter(BaseActivity activity, List<Product> datas) {
        super(activity, R.layout.item_dg_tc_setting, datas);
        // With no products, the PRODUCT empty view is shown.
        View view = new EmptyView(activity, EmptyView.EmptyViewType.PRODUCT).getView();
        setEmptyView(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product item) {
        int index = helper.getLayoutPosition();
        // The position plus one is added before the string concatenation, so position 0 displays
        // "1".
        helper.setText(R.id.tvIndex, index + 1 + "");
        helper.setText(R.id.tvProductCode, item.getProductCode());
        helper.setText(R.id.tvProductName, item.getProductName());
        PerformanceType performanceType = PerformanceType.of(item.getDgType());
        //提成类型

        helper.setText(R.id.tvTcType, performanceType == PerformanceType.NONE ? "" : performanceType.getDesc());
        // NONE blanks the value, MONEY shows the money ratio followed by %, WEIGHT shows a price
        // per weight unit, and COUNT shows a price per piece. For example, a COUNT product with a
        // package price of 3 shows 3 per 件.
        switch (performanceType) {
            case NONE:
                helper.setText(R.id.tvTcValue, "");
                break;
            case MONEY:
                //钱，不用判断规格了
                helper.setText(R.id.tvTcValue, DecimalUtils.formatPlain(item.getDgMoneyRatio()) + "%");
                break;
            case WEIGHT:
                helper.setText(R.id.tvTcValue, DecimalUtils.formatNumber(item.getDgWeightPrice()) + "/" + AppHelper.getWeightUnit());
                break;
            case COUNT:
                helper.setText(R.id.tvTcValue, DecimalUtils.formatNumber(item.getDgPackagePrice()) + "/件");
                break;

        }

        TextView tvEnableDg = helper.getView(R.id.tvEnableDg);
        helper.setVisible(R.id.tvEnableDg, performanceType != PerformanceType.NONE);
        // The start-side icon shows the enabled or disabled image, and the other sides get 0,
        // which means no drawable.
        tvEnableDg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.getEnableDg() ? R.drawable.product_enable : R.drawable.product_unenable,
                0, 0, 0);

        // Both ids go to the same child-click listener, which has to tell them apart by view id.
        helper.addOnClickListener(R.id.btnEdit, R.id.tvEnableDg);


        helper.itemView.setBackgroundResource((helper.getLayoutPosition() % 2) == 0 ? R.drawable.product_bg1 : R.drawable.product_bg2);

    }
}
