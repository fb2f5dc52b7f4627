/*
 * Keeps a basket row's count, stored money and displayed money in step as the user types a count.
 * Each edit is parsed and written into the shared BasketItem, then multiplied with whatever the
 * price field currently holds, and the change is posted on the EventBus. BasketPriceWatcher does
 * the same from the price side, so both watchers recompute money from the two live field texts
 * rather than from each other's stored values.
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
 * 数量输入监听
 */
class BasketCountWatcher implements TextWatcher {

    final SupplyBasketAdapter adapter;
    final BasketItem basket;
    final EditText priceEdit;
    final TextView moneyView;
    final EditText countEdit;

    BasketCountWatcher(SupplyBasketAdapter adapter, EditText countEdit, BasketItem basket, EditText priceEdit, TextView moneyView) {
        this.adapter = adapter;
        this.countEdit = countEdit;
        this.basket = basket;
        this.priceEdit = priceEdit;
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
        // Caps the count field at five decimal places before the text is parsed below.
        DecimalInputFilter.limitEditTextDecimals(countEdit, 5);

        // Null is passed as the fallback, so text that yields no number stores null in the basket
        // rather than zero.
        Double basketCount = StringUtils.parseDoubleObject(s.toString(), null);
        basket.setBasketCount(basketCount);

        // The price is read from its field rather than from the basket, so the product uses what
        // the user currently sees.
        Double unitBasketPrice = StringUtils.parseDoubleObject(priceEdit.getText().toString(), null);

        // Money is cleared only when both texts are blank; if just one is blank, that null operand
        // is still handed to multiplyRounded2.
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

        // Displays the negated money, e.g. a stored 12.5 shows as -12.5; the negation runs only
        // for a nonzero value from doubleValueOrZero, so a null money is never unboxed here.
        moneyView.setText(DecimalUtils.formatNumber(
                NullableValues.doubleValueOrZero(basket.getBasketMoney()) != 0
                        ? -basket.getBasketMoney()
                        : 0D
        ));

        // Posted last, after the basket and the money text are both updated.
        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
    }
}
