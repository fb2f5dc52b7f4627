/*
 * Binds editable basket rows where the user types a count and a unit price and sees the resulting
 * money. Each bind first detaches the watchers that a recycled row kept from an earlier item. It
 * then fills the fields from the current BasketItem and attaches fresh watchers tied to that item.
 * The delete icon is registered as a child click so the owning screen handles removal.
 */
package com.belmero.czb.hd.basket.adapter;

import android.graphics.Color;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 *	筐明细
 */
public class BasketAdapter extends ByBaseQuickAdapter<BasketItem, BaseViewHolder> {

    public BasketAdapter(BaseActivity activity, @Nullable List<BasketItem> data) {
        super(activity, R.layout.item_basket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketItem item) {

        helper.setText(R.id.tv_sequence, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_name, item.getBasketTypeName());

        EditText edNum = (EditText) helper.getView(R.id.ed_num);
        EditText edPrice = (EditText) helper.getView(R.id.ed_price);
        TextView tvMoney = (TextView) helper.getView(R.id.tv_money);

        tvMoney.setText(NullableValues.doubleToStringOrNull(item.getBasketMoney()));

        bindCountInput(helper, item, edNum, edPrice, tvMoney);
        bindPriceInput(helper, item, edNum, edPrice, tvMoney);

        // The row colour follows the position counted after headers. With one header, the first
        // data row sits at layout position 1, (1 - 1) % 2 = 0, so it gets R.color.cw, and the next
        // row gets the fixed hex colour.
        helper.itemView.setBackgroundColor(
                ((helper.getLayoutPosition() - getHeaderLayoutCount()) % 2 == 0)
                        ? mContext.getResources().getColor(R.color.cw)
                        : Color.parseColor("#f3f8fc")
        );

        helper.addOnClickListener(R.id.img_delete);
    }

    private void bindCountInput(
            BaseViewHolder helper,
            BasketItem item,
            EditText edNum,
            EditText edPrice,
            TextView tvMoney
    ) {
        // A recycled row still holds the previous item's watcher in the view tag. It is removed
        // before setText, or the refill would fire it against the old item.
        if (edNum.getTag() instanceof TextWatcher) {
            edNum.removeTextChangedListener(((TextWatcher) edNum.getTag()));
        }

        edNum.setText(NullableValues.stringIfPresentOrNull(
                item.getBasketCount(),
                DecimalUtils.formatPlain(item.getBasketCount())
        ));

        // The watcher is added only after the text is set, so showing a row does not recalculate
        // or post an event. The tag keeps the watcher so the next bind can remove it.
        BasketCountWatcher countWatcher = new BasketCountWatcher(this,
                edNum, item, edPrice, tvMoney);
        edNum.addTextChangedListener(countWatcher);
        edNum.setTag(countWatcher);
    }

    private void bindPriceInput(
            BaseViewHolder helper,
            BasketItem item,
            EditText edNum,
            EditText edPrice,
            TextView tvMoney
    ) {
        // The price field gets the same detach step, so the previous item's price watcher does not
        // react to the refill below.
        if (edPrice.getTag() instanceof TextWatcher) {
            edPrice.removeTextChangedListener(((TextWatcher) edPrice.getTag()));
        }

        edPrice.setText(NullableValues.doubleToStringOrNull(item.getUnitBasketPrice()));

        BasketItemWatcher priceWatcher = new BasketItemWatcher(this,
                edPrice, item, edNum, tvMoney);
        edPrice.addTextChangedListener(priceWatcher);
        edPrice.setTag(priceWatcher);
    }
}
