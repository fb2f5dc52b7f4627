/*
 * Renders product rows for the inventory list: name, remaining cost, and stock texts whose format
 * depends on the supply mode. Package mode shows counts in 件 plus any unpacked stock. Weight mode
 * uses the app's weight unit. Other modes show a stock of 0 with unitless limits. Even layout
 * positions get a white background and odd ones a fixed light color.
 */
package com.belmero.czb.hd.inventory.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

public class InventoryAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {

    public InventoryAdapter(BaseActivity mContext, List<Product> data) {
        super(mContext, R.layout.item_inventory, data);
        // An empty list shows the inventory-specific empty view.
        setEmptyView(new EmptyView(mContext, EmptyView.EmptyViewType.INVENTORY).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // 设置名称
        helper.setText(R.id.name, item.getProductName());

        // 库存成本
        Double cost = item.getRemainCost();
        // The remaining cost goes through formatNumber, a different formatter from the formatPlain
        // used for the quantity texts below.
        helper.setText(R.id.text10, DecimalUtils.formatNumber(cost));
        // The supply mode, mapped through UnitType, picks one of three branches for the stock,
        // unpacked and limit texts.
        UnitType unitType = UnitType.of(item.getSupplyMode());
        if (unitType == UnitType.PACKAGE) {
            // 设置总库存
            helper.setText(R.id.text1, DecimalUtils.formatPlain(item.getInventoryCount()) + "件");
            //如果拆零库存为空
            if(NullableValues.doubleValueOrZero(item.getUnpackInventory()) == 0D) {
                // Every branch sets tvUnpack, even to an empty string, because row views are
                // reused and would otherwise keep the previous product's text.
                helper.setText(R.id.tvUnpack, "");
            }else {
                // 如果是按件拆零
                ProductUnitType unpackType = ProductUnitType.of(item.getUnpackMode());
                // Unpacked stock is labelled by its own unpack mode. A package unpack mode puts 小件
                // after the number, a weight unpack mode puts the weight unit, and any other mode
                // shows nothing.
                if(unpackType == ProductUnitType.PACKAGE) {
                    helper.setText(R.id.tvUnpack, DecimalUtils.formatPlain(item.getUnpackInventory()) + "小件");
                }else
                // 如果是按重量拆零
                if(unpackType == ProductUnitType.WEIGHT) {
                    helper.setText(R.id.tvUnpack, DecimalUtils.formatPlain(item.getUnpackInventory()) + AppHelper.getWeightUnit());
                }else {
                    helper.setText(R.id.tvUnpack, "");
                }
            }
            // 设置上限库存
            helper.setText(R.id.maxOrder, item.getMaxInventoryCount() == null ? "" : item.getMaxInventoryCount() + "件");
            // 设置下限库存
            helper.setText(R.id.minOrder, item.getMinInventoryCount() == null ? "" : item.getMinInventoryCount() + "件");
        } else
        if(unitType == UnitType.WEIGHT) {
            // 设置总库存
            helper.setText(R.id.text1, DecimalUtils.formatPlain(item.getInventoryWeight()) + AppHelper.getWeightUnit());
            // Weight-mode products have no unpacked stock line, so the text is blanked here.
            helper.setText(R.id.tvUnpack, "");
            // 设置上限库存
            helper.setText(R.id.maxOrder, item.getMaxInventoryCount() == null ? "" : item.getMaxInventoryCount() + AppHelper.getWeightUnit());
            // 设置下限库存
            helper.setText(R.id.minOrder, item.getMinInventoryCount() == null ? "" : item.getMinInventoryCount() + AppHelper.getWeightUnit());
        } else {
            // 设置总库存
            helper.setText(R.id.text1, "0");
            // 设置拆零库存为空
            helper.setText(R.id.tvUnpack, "");
            // 设置上限库存
            helper.setText(R.id.maxOrder, NullableValues.intToStringOrNull(item.getMaxInventoryCount()));
            // 设置下限库存
            helper.setText(R.id.minOrder, NullableValues.intToStringOrNull(item.getMinInventoryCount()));
        }
        // 奇偶行不同背景
        helper.itemView.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : Color.parseColor("#f3f8fc"));
    }
}
