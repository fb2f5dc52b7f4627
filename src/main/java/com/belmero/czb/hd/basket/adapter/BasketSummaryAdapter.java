/*
 * Lists read-only basket totals per basket type: sequence, code, name, count and money. An empty
 * view is attached in the constructor, so an empty list shows a placeholder.
 */
package com.belmero.czb.hd.basket.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class BasketSummaryAdapter extends ByBaseQuickAdapter<BasketItem, BaseViewHolder> {

    public BasketSummaryAdapter(@Nullable List<BasketItem> data, BaseActivity activity) {
        super(activity, R.layout.item_basket_summary, data);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketItem item) {

        helper.setText(R.id.tv_sequence, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getBasketTypeCode())
                .setText(R.id.tv_name, item.getBasketTypeName())
                .setText(R.id.tv_count, DecimalUtils.formatText(item.getBasketCount(), true))
                .setText(R.id.tv_money, DecimalUtils.formatAbs(item.getBasketMoney(), true));

        // Even layout positions use R.color.cw and odd ones use R.color.item_secondary, with no
        // offset for headers.
        helper.itemView.setBackgroundColor(
                mContext.getResources().getColor(helper.getLayoutPosition() % 2 == 0
                        ? R.color.cw : R.color.item_secondary)
        );
    }
}
