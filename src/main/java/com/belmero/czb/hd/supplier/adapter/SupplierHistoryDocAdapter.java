/*
 * Shows a supply history that mixes order rows and line-item rows. NORMAL_TYPE items hold a
 * SupplyOrder and show its creation time and supply code. DETAIL_TYPE items hold a SupplyOrderItem
 * and show a document-type badge, position, name, price, count, weight and money, with a backslash
 * in place of a zero count or weight.
 */
package com.belmero.czb.hd.supplier.adapter;

import com.belmero.czb.hd.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

public class SupplierHistoryDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder>{
    protected SupplierHistoryDocAdapter() {
        // No list is given here, so the adapter starts empty until data is supplied.
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {

        switch (helper.getItemViewType()) {
            // The view type chooses which class item.getData() is cast to; a mismatched type would
            // throw ClassCastException.
            case MultiTypeItem.NORMAL_TYPE:
                SupplyOrder history = (SupplyOrder) (item.getData());
                // tv_doc_vip gets the formatted creation time and tv_doc_time gets the supply
                // code.
                helper.setText(R.id.tv_doc_vip, DateUtils.format(history.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC))
                        .setText(R.id.tv_doc_time, history.getSupplyCode());
                break;
            case MultiTypeItem.DETAIL_TYPE:
                SupplyOrderItem product = (SupplyOrderItem) (item.getData());

                // The badge text and background both come from the BillType matching the item's
                // document type.
                BillType docType = BillType.of( product.getDocumentType());
                helper.setText(R.id.tv_history_doc_type, docType.getShoreDesc())
                        .setBackgroundRes(R.id.tv_history_doc_type, docType.getResId());

                helper.setText(R.id.tv_position, product.getPosition() + "")
                        .setText(R.id.tv_product_name, product.getProductName())
                        .setText(R.id.tv_supply_price, DecimalUtils.formatNumber(product.getSupplyPrice()));

                // A count of zero, or one that getDoubleOrDefault replaces with 0.0, shows "\"
                // instead; a count of 2 shows the formatPlain value followed by "件".
                if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) == 0.0) {
                    helper.setText(R.id.tv_doc_employee, "\\");
                } else {
                    helper.setText(R.id.tv_doc_employee, DecimalUtils.formatPlain(product.getProductCount()) + "件");
                }
                // Weight follows the same rule and gets the unit from AppHelper.getWeightUnit when
                // it is non-zero.
                if (NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0.0) == 0.0) {
                    helper.setText(R.id.tv_supply_weight, "\\");
                } else {
                    helper.setText(R.id.tv_supply_weight, DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit());
                }

                helper.setText(R.id.tv_doc_money, DecimalUtils.formatNumber(product.getSupplyMoney()));

                // Detail rows always use the even background; they are not striped.
                helper.itemView.setBackgroundResource(R.drawable.bg_item_even);
                break;
        }
    }
}
