/*
 * Lists basket types with code, name, model and creation time, each row with an edit button. An
 * empty view is set in the constructor for an empty list.
 */
package com.belmero.czb.hd.basket.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.DateUtils;

import java.util.List;

public class BasketTypeAdapter extends ByBaseQuickAdapter<BasketType, BaseViewHolder> {

    public BasketTypeAdapter(BaseActivity activity, List<BasketType> data) {
        super(activity, R.layout.item_basket_type, data);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketType item) {

        helper.setText(R.id.tv_sequence, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getBasketTypeCode())
                .setText(R.id.tv_name, item.getBasketTypeName())
                .setText(R.id.tv_model, item.getBasketTypeModel())
                .setText(R.id.tv_code_date, DateUtils.formatDateTime(item.getCreatedTime()));

        // Even layout positions use bg_item_even and odd ones use bg_item_odd, counting from 0.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0
                ? R.drawable.bg_item_even : R.drawable.bg_item_odd);

        // Registering the child click lets the screen's item child click listener receive taps on
        // the edit button together with this row's position.
        helper.addOnClickListener(R.id.btn_edit);
    }
}
