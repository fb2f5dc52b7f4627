/*
 * Lists basket types for multiple selection, showing a check or uncheck icon from each type's own
 * selected flag. The selection state lives in the BasketType objects, so toggling a row means
 * changing that flag and then rebinding the row.
 */
package com.belmero.czb.hd.basket.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;

import java.util.List;

public class BasketTypeSelectAdapter extends ByBaseQuickAdapter<BasketType, BaseViewHolder> {

    public BasketTypeSelectAdapter(BaseActivity activity, List<BasketType> data) {
        super(activity, R.layout.item_basket_type_multi_select, data);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketType item) {

        helper.setText(R.id.tv_sequence, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getBasketTypeCode())
                .setText(R.id.tv_name, item.getBasketTypeName())
                .setText(R.id.tv_model, item.getBasketTypeModel());

        TextView textView = (TextView) helper.getView(R.id.tv_basket_type_name);
        // The icon is set as the start drawable, and the three zeros leave top, end and bottom
        // empty. It is reset from isSel() on every bind, so a recycled row does not keep the
        // previous item's icon.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.isSel() ? R.drawable.ic_check : R.drawable.ic_uncheck, 0, 0, 0);

        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0
                ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }
}
