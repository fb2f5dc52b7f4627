/*
 * Keeps a basket item's count and money in step with its count field. After each edit it stores
 * the parsed count and recomputes money from that count and the sibling price field. It then shows
 * the money negated in the money view and posts a change event so listeners can recalculate.
 */
package com.belmero.czb.hd.sale.adapter.sz;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

class BasketCountWatcher implements TextWatcher {

    final SaleSzAdapter adapter;
    final EditText countText;
    final BasketItem basket;
    final EditText priceText;
    final TextView moneyView;

    BasketCountWatcher(SaleSzAdapter adapter, EditText countText, BasketItem basket, EditText priceText, TextView moneyView) {
        this.adapter = adapter;
        this.countText = countText;
        this.basket = basket;
        this.priceText = priceText;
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
        // The decimal limit of 5 is applied to the field before parsing, so the stored count comes
        // from the limited text.
        DecimalInputFilter.limitEditTextDecimals(countText, 5);
        final Double count = StringUtils.parseDoubleObject(s.toString(), null);
        basket.setBasketCount(count);
        Double price = StringUtils.parseDoubleObject(priceText.getText().toString(), null);
        // Money is null only when both fields are empty or unparseable. For example, count 3 and
        // price 2.5 go to multiplyRounded2, giving 7.5.
        if (count == null && price == null) {
            basket.setBasketMoney(null);
        } else {
            basket.setBasketMoney(DecimalUtils.multiplyRounded2(count, price));
        }
        // Money is shown with its sign flipped. Null or zero shows 0, which also avoids unboxing a
        // null Double when negating.
        moneyView.setText(DecimalUtils.formatNumber((NullableValues.doubleValueOrZero(basket.getBasketMoney()) == 0)
                ? (0d)
                : -basket.getBasketMoney()));

        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
    }
}
