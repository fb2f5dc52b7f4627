/*
 * Lists basket types with code, name and model for choosing on a sale, with alternating row
 * backgrounds and an empty view for an empty list. It registers no child clicks and keeps no
 * selection state.
 */
package com.belmero.czb.hd.basket.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;

import java.util.List;

public class SaleBasketSelectAdapter extends ByBaseQuickAdapter<BasketType, BaseViewHolder> {

    public SaleBasketSelectAdapter(BaseActivity activity, List<BasketType> data) {
        super(activity, R.layout.item_sale_basket_type_select, data);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketType item) {

        helper.setText(R.id.tv_sequence, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getBasketTypeCode())
                .setText(R.id.tv_name, item.getBasketTypeName())
                .setText(R.id.tv_model, item.getBasketTypeModel());

        // Even layout positions use bg_item_even and odd ones use bg_item_odd, counting from 0
        // with no header offset.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0
                ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }
}
