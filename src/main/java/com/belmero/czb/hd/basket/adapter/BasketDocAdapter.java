/*
 * Shows one list that mixes document rows with the basket item rows under them, choosing the
 * layout by view type. Type 2 rows read a Sale and show its type label, code and dates, totals,
 * pay modes with the VIP name, and a delete icon. Type 3 rows read a BasketItem and show name,
 * count, price and money. The hideDelete flag, set from outside, controls the delete icon on each
 * document row as it is bound.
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
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class BasketDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public BasketDocAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data) {
        super(activity, data);
        // 2: document row, 3: basket item row
        addItemType(2, R.layout.item_sale_list);
        addItemType(3, R.layout.item_basket_detail);
    }

    /**
     * The flag is read on each bind, so a change through setHideDelete only affects rows bound
     * afterwards.
     */
    boolean hideDelete;

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Data is cast by view type: type 2 rows must hold a Sale and type 3 rows a BasketItem, or
        // the cast fails. Rows of any other type are left unbound.
        switch (helper.getItemViewType()) {
            case 2:
                Sale sale = (Sale) item.getData();
                // The number comes from the sale's own position rather than the list position, so
                // basket rows between documents do not shift it.
                helper.setText(R.id.tv_sequence, String.valueOf(sale.getPosition()));

                // An XSSY document with a negative total count gets the fixed return label. For
                // example, a total of -4 shows that label, while a total of 4 or any other bill
                // type shows its getShoreDesc text.
                if (BillType.of(sale.getDocumentType()) == BillType.XSSY
                        && sale.getTotalCount() < 0) {
                    helper.setText(R.id.tv_type, "销售退筐");
                } else {
                    helper.setText(R.id.tv_type, BillType.of(sale.getDocumentType()).getShoreDesc());
                }
                helper.setText(R.id.tv_code_date, AppHelper.buildColoredDateRange(
                        mContext, sale.getCreatedTime(), sale.getRecordedTime(), sale.getBasketCode()
                ));
                helper.setText(R.id.tv_count, DecimalUtils.formatText(sale.getTotalCount(), true));
                helper.setText(R.id.tv_money, DecimalUtils.formatAbs(sale.getTotalMoney(), true));
                // The pay modes and the VIP name are joined with a line break, so the cell shows
                // them on two lines.
                helper.setText(R.id.tv_pay_dis,
                        AppHelper.formatPayModesSkipZero(sale.getPayModes())
                                + "\n" + sale.getVipName());

                helper.setVisible(R.id.iv_del, !hideDelete);
                break;
            case 3:
                BasketItem basketItem = (BasketItem) item.getData();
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
