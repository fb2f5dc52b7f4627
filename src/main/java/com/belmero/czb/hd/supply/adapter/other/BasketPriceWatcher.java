/*
 * Mirrors BasketCountWatcher for the price field: each edit is parsed into the BasketItem's unit
 * price, multiplied with the count currently typed in the count field, and the result is stored as
 * the basket money and shown negated. An EventBus event then announces the change. The two
 * watchers share the same BasketItem and money view, so the latest edit in either field decides
 * the stored money.
 */
package com.belmero.czb.hd.supply.adapter.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 价格输入监听
 */
class BasketPriceWatcher implements TextWatcher {
    final SupplyBasketAdapter adapter;
    final BasketItem basket;
    final TextView moneyView;
    final EditText priceEdit;
    final EditText countEdit;

    BasketPriceWatcher(SupplyBasketAdapter adapter, EditText priceEdit, BasketItem basket, EditText countEdit, TextView moneyView) {
        this.adapter = adapter;
        this.priceEdit = priceEdit;
        this.basket = basket;
        this.countEdit = countEdit;
        this.moneyView = moneyView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Both decimal limiters run before parsing: the two-decimal one on the Editable itself,
        // then the four-decimal one on the field.
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(priceEdit, 4);

        // Null is the fallback, so text that yields no number clears the stored unit price instead
        // of setting zero.
        Double unitBasketPrice = StringUtils.parseDoubleObject(s.toString(), null);
        basket.setUnitBasketPrice(unitBasketPrice);

        // The count comes from the live count field rather than from the basket.
        Double basketCount = StringUtils.parseDoubleObject(countEdit.getText().toString(), null);

        // Only two blank fields clear the money; a single blank operand is still passed to
        // multiplyRounded2.
        if (basketCount == null && unitBasketPrice == null) {
            basket.setBasketMoney(null);
        } else {
            basket.setBasketMoney(
                    DecimalUtils.multiplyRounded2(
                            basketCount,
                            unitBasketPrice
                    )
            );
        }

        // A nonzero money of 8 displays as -8; otherwise 0 is shown and the money is never negated
        // or unboxed.
        moneyView.setText(DecimalUtils.formatNumber(
                NullableValues.doubleValueOrZero(basket.getBasketMoney()) != 0
                        ? -basket.getBasketMoney()
                        : 0D
        ));

        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
    }
}
