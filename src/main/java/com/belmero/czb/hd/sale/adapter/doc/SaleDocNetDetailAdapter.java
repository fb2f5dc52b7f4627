/*
 * Binds the detail lines of one sale document: SaleDetailInfo product lines (type 3), SaleSzItem
 * lines (type 9) and BasketItem lines (type 10). Each row gets a 1-based number and an alternating
 * background from its layout position. Product lines highlight the count or weight cell by product
 * kind, show the unpacked quantity when unpacked, and add gross/peel, basket and extra-fee
 * sub-lines whose visibility follows their flags.
 */
package com.belmero.czb.hd.sale.adapter.doc;

import com.belmero.czb.hd.R;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 * 销售单据网络适配器
 */
public class SaleDocNetDetailAdapter extends BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public SaleDocNetDetailAdapter(@Nullable List<MultiTypeItem> data) {
        super(data);
        // All three types share one layout, so cases blank the cells they have no value for, as
        // types 9 and 10 do.
        addItemType(3, R.layout.item_sale_doc_net_detail);
        addItemType(9, R.layout.item_sale_doc_net_detail);
        addItemType(10, R.layout.item_sale_doc_net_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Numbering is the layout position plus one, so the first row reads 1.
        helper.setText(R.id.tv_no, String.valueOf(helper.getLayoutPosition() + 1));

        switch (item.getItemType()){
            case 3:
                SaleDetailInfo info = (SaleDetailInfo) item.getData();
                helper.setText(R.id.tv_name, info.getProductName());
                TextView countView = helper.getView(R.id.tv_cart_total);
                TextView weightView = helper.getView(R.id.item_list_supply_product_weight);
                //控件都恢复初始状态
                countView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                weightView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                countView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                countView.setGravity(Gravity.CENTER);

                weightView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                weightView.setGravity(Gravity.CENTER);

                // Products that are not unpacked show both count and weight, coloring the count
                // cell for PACKAGE kind and the weight cell for any other kind.
                if (!NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false)){
                    ProductKind kind = ProductKind.of(info.getSaleMode());
                    if (kind == ProductKind.PACKAGE){
                        countView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }else {
                        weightView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }

                    countView.setText(NullableValues.doubleToStringWithFlag(info.getProductCount(), true));
                    weightView.setText(NullableValues.doubleToStringWithFlag(info.getProductWeight(), true));
                }else {
                    // Unpacked products show unpackCount only in the cell named by the unpack
                    // mode, put the split icon on that cell, and blank the other one.
                    ProductUnitType unitType = ProductUnitType.of(info.getUnpackMode());
                    if (unitType == ProductUnitType.PACKAGE){
                        countView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                        countView.setGravity(Gravity.CENTER_VERTICAL);

                        countView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                        countView.setText(NullableValues.doubleToStringWithFlag(info.getUnpackCount(), true));
                        weightView.setText("");
                    }else if (unitType == ProductUnitType.WEIGHT){
                        weightView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                        weightView.setGravity(Gravity.CENTER_VERTICAL);

                        weightView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                        countView.setText("");
                        weightView.setText(NullableValues.doubleToStringWithFlag(info.getUnpackCount(), true));
                    }
                }

                // Price and money use different formatters, and money is shown as an absolute
                // value.
                helper.setText(R.id.item_list_supply_modify_price, DecimalUtils.formatNumber(info.getProductPrice()));
                helper.setText(R.id.tv_real_money, DecimalUtils.formatAbs(info.getRealMoney(), true));

                BillType billType = BillType.of(info.getDocumentType());
                BillType saleType = BillType.XS;
                // The gross-weight line is visible when either peel flag is set; its text below is
                // built either way.
                helper.setGone(R.id.btn_peel, (
                        NullableValues.getBooleanOrDefault(info.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)));
                // 毛重
                String grossWeight = "毛重:"
                        +  DecimalUtils.formatText(DecimalUtils.sum(
                        new Double[]{
                                info.getProductWeight(),
                                info.getPeelWeight(),
                                info.getPeelWeight2()}), true);

                //一皮 皮重
                if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)){
                    // Gross weight is net plus first and second peel weight, e.g. 10 + 1.5 + 0.5 =
                    // 12. This part appends peel count × unit peel weight = peel weight, e.g.
                    // 3×0.5=1.5.
                    grossWeight += "  皮重:" + DecimalUtils.formatText(info.getPeelCount(), true)
                            + "×" + DecimalUtils.formatPlain(info.getUnitPeelWeight()) + "="
                            + DecimalUtils.formatText(info.getPeelWeight(), true);
                }

                //二皮 皮重
                if (NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)){
                    // The second peel is appended as a single weight, without a count or unit
                    // weight.
                    grossWeight += "  二皮:" + DecimalUtils.formatText(info.getPeelWeight2(), true);
                }
                helper.setText(R.id.btn_peel, grossWeight);

                // The basket sub-line shows only when basketFlag is true, though its text (count ×
                // unit price = basket money) is filled for every product line.
                helper.setGone(R.id.toggle_basket, NullableValues.getBooleanOrDefault(info.getBasketFlag(), false));
                helper.setText(R.id.toggle_basket, info.getBasketTypeName() + ": " + DecimalUtils.formatText(info.getBasketCount(), true)
                        + "×" + DecimalUtils.formatNumber(info.getUnitBasketPrice()) + "="
                        + DecimalUtils.formatAbs(info.getBasketMoney(), true));

                // The extra-fee line follows the same pattern, labeled by AppHelper.getExtraFee
                // and visible only with extraFlag.
                helper.setGone(R.id.btn_extra, NullableValues.getBooleanOrDefault(info.getExtraFlag(), false));
                helper.setText(R.id.btn_extra, AppHelper.getExtraFee() + ": " + DecimalUtils.formatText(info.getExtraCount(), true)
                        + "×" + DecimalUtils.formatNumber(info.getExtraPrice()) + "="
                        + DecimalUtils.formatAbs(info.getExtraMoney(), true));
                break;

            case 9:
                // These lines carry only a name and a money value, so the count, weight and price
                // cells are set to empty.
                SaleSzItem szItem = (SaleSzItem) item.getData();
                helper.setText(R.id.tv_name, szItem.getSzTypeName());

                helper.setText(R.id.tv_cart_total, "");
                helper.setText(R.id.item_list_supply_product_weight, "");
                helper.setText(R.id.item_list_supply_modify_price, "");
                helper.setText(R.id.tv_real_money, DecimalUtils.formatAbs(szItem.getSzMoney(), true));
                break;

            case 10:
                // Basket lines show count, unit price and money, and leave weight empty.
                BasketItem collectItem = (BasketItem) item.getData();
                helper.setText(R.id.tv_name, collectItem.getBasketTypeName());
                helper.setText(R.id.tv_cart_total, DecimalUtils.formatPlain(collectItem.getBasketCount()));
                helper.setText(R.id.item_list_supply_product_weight, "");
                helper.setText(R.id.item_list_supply_modify_price, DecimalUtils.formatNumber(collectItem.getUnitBasketPrice()));
                helper.setText(R.id.tv_real_money, DecimalUtils.formatNumber(collectItem.getBasketMoney()));

                break;
        }

        // Backgrounds alternate by layout position: positions 0, 2 and 4 (rows numbered 1, 3 and
        // 5) use the even drawable.
        if(helper.getLayoutPosition()%2 == 0){
            helper.itemView.setBackgroundResource(R.drawable.bg_item_even);
        }else{
            helper.itemView.setBackgroundResource(R.drawable.bg_item_odd);
        }
    }

}
