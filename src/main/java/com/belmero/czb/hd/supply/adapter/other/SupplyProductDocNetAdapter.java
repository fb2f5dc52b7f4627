/*
 * Renders a mixed list of header and detail rows for supply documents. NORMAL_TYPE rows hold a
 * SupplyOrder and show its creation time and code; DETAIL_TYPE rows hold a SupplyOrderItem and
 * show a bill type badge, line position, product name, count, weight, money, price and supplier.
 * The layout is picked by the type registered in the constructor, and convert casts item.getData()
 * based on that same view type, so each MultiTypeItem's data object must match its type or the
 * cast fails.
 */
package com.belmero.czb.hd.supply.adapter.other;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;

import java.util.List;

/**
 * 配送单据adapter
 */
public class SupplyProductDocNetAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public SupplyProductDocNetAdapter(BaseActivity context, @Nullable List<MultiTypeItem> data) {
        super(context, data);
        addItemType(MultiTypeItem.NORMAL_TYPE, R.layout.item_supply_product_doc_net_date);
        addItemType(MultiTypeItem.DETAIL_TYPE, R.layout.item_supply_product_doc_net_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiTypeItem item) {
        switch (holder.getItemViewType()) {
            case MultiTypeItem.NORMAL_TYPE:
                SupplyOrder supplyOrder = (SupplyOrder) item.getData();
                holder.setText(R.id.other_doc_net_date_item_date, DateUtils.format(supplyOrder.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
                holder.setText(R.id.other_doc_net_date_item_code, supplyOrder.getSupplyCode());
                break;
            case MultiTypeItem.DETAIL_TYPE:
                SupplyOrderItem supplyOrderItem = (SupplyOrderItem) item.getData();
                // The document type is resolved once to a BillType, which supplies both the short
                // label and the badge background resource.
                BillType billType = BillType.of(supplyOrderItem.getDocumentType());
                holder.setText(R.id.other_doc_net_info_item_supply_type, billType.getShoreDesc());
                holder.setBackgroundRes(R.id.other_doc_net_info_item_supply_type, billType.getResId());
                holder.setText(R.id.other_doc_net_info_item_number, String.valueOf(supplyOrderItem.getPosition()));

                holder.setText(R.id.other_doc_net_info_item_product_name, supplyOrderItem.getProductName());

                // A null or zero count shows a backslash; otherwise the plain-formatted count is
                // followed by a fixed unit suffix, e.g. 3 shows as 3 with that suffix.
                if (NullableValues.getDoubleOrDefault(supplyOrderItem.getProductCount(), 0.0) == 0) {
                    holder.setText(R.id.other_doc_net_info_item_product_count, "\\");
                } else {
                    holder.setText(R.id.other_doc_net_info_item_product_count, DecimalUtils.formatPlain(supplyOrderItem.getProductCount()) + "\u4ef6");
                }

                // Weight follows the same rule, using the app's weight unit as the suffix instead.
                if (NullableValues.getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0.0) == 0) {
                    holder.setText(R.id.other_doc_net_info_item_product_weight, "\\");
                } else {
                    holder.setText(R.id.other_doc_net_info_item_product_weight, DecimalUtils.formatPlain(supplyOrderItem.getSupplyWeight()) + AppHelper.getWeightUnit());
                }

                // Money and price use formatNumber, while count and weight above use formatPlain.
                holder.setText(R.id.other_doc_net_info_item_money, DecimalUtils.formatNumber(supplyOrderItem.getSupplyMoney()));
                holder.setText(R.id.other_doc_net_info_item_product_price, DecimalUtils.formatNumber(supplyOrderItem.getSupplyPrice()));
                holder.setText(R.id.other_doc_net_info_item_supplier_name, supplyOrderItem.getSupplierName());
                // Every detail row gets the even-row background, whatever its position.
                holder.itemView.setBackgroundResource(R.drawable.bg_item_even);
            // The detail case falls through into default, which only breaks, so nothing more runs.
            default:
                break;
        }
    }
}
