/*
 * Shows purchase basket documents and their basket item rows in one list, choosing the layout by
 * view type. Type 2 rows read a SupplyOrder and show its type label, code and dates, totals, pay
 * modes with the supplier name, and a delete icon. Type 3 rows read a BasketItem and show name,
 * count, price and money. The hideDelete flag, set from outside, decides whether the delete icon
 * shows on each document row as it is bound.
 */
package com.belmero.czb.hd.basket.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

/**
 * 进货筐单单据适配器
 */
public class SupplyBasketDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * The flag is read on each bind, so a change through setHideDelete only reaches rows bound
     * afterwards.
     */
    boolean hideDelete;

    public SupplyBasketDocAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data) {
        super(activity, data);
        // 2: document row, 3: basket item row
        addItemType(2, R.layout.item_sale_list);
        addItemType(3, R.layout.item_basket_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {

        // Data is cast by view type: type 2 rows must hold a SupplyOrder and type 3 rows a
        // BasketItem, or the cast fails. Rows of any other type are left unbound.
        switch (helper.getItemViewType()) {
            case 2:
                SupplyOrder order = (SupplyOrder) item.getData();
                // The number comes from the order's own position rather than the list position, so
                // basket rows between documents do not shift it.
                helper.setText(R.id.tv_sequence, String.valueOf(order.getPosition()));

                // A JHSY document with a negative total count gets the fixed return label. For
                // example, a total of -3 shows that label, while a total of 3 or any other bill
                // type shows its getShoreDesc text.
                if (BillType.of(order.getDocumentType()) == BillType.JHSY
                        && order.getTotalCount() < 0) {
                    helper.setText(R.id.tv_type, "进货退筐");
                } else {
                    helper.setText(R.id.tv_type, BillType.of(order.getDocumentType()).getShoreDesc());
                }
                helper.setText(R.id.tv_code_date, AppHelper.buildColoredDateRange(
                        mContext, order.getCreatedTime(), order.getRecordedTime(), order.getBasketCode()
                ));
                helper.setText(R.id.tv_count, DecimalUtils.formatText(order.getTotalCount(), true));
                helper.setText(R.id.tv_money, DecimalUtils.formatAbs(order.getTotalMoney(), true));
                // The pay modes and the supplier name are joined with a line break, so the cell
                // shows them on two lines.
                helper.setText(R.id.tv_pay_dis,
                        AppHelper.formatPayModesSkipZero(order.getPayModes())
                                + "\n" + order.getSupplierName());

                helper.setVisible(R.id.iv_del, !hideDelete);
                break;
            case 3:
                BasketItem basketItem = (BasketItem) item.getData();
                // Item rows are numbered from the item's own position, which is separate from the
                // numbering of the document rows.
                helper.setText(R.id.tv_sequence, String.valueOf(basketItem.getPosition()))
                        .setText(R.id.tv_name, basketItem.getBasketTypeName());
                helper.setText(R.id.tv_count, DecimalUtils.formatText(basketItem.getBasketCount(), true))
                        .setText(R.id.tv_price, DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()))
                        .setText(R.id.tv_money, DecimalUtils.formatAbs(basketItem.getBasketMoney(), true));
                break;
        }
    }

    public void setHideDelete(boolean hide) {
        this.hideDelete = hide;
    }
}
