/*
 * Keeps a basket item's unit price and money in step with its price field. Each edit limits the
 * decimals, stores the parsed unit price and recomputes money from that price and the sibling
 * count field. It then shows the money negated and posts a change event. Both basket watchers
 * compute money the same way, so the result does not depend on which field was edited last.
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

class BasketPriceWatcher implements TextWatcher {

    final SaleSzAdapter adapter;
    final EditText priceText;
    final BasketItem basket;
    final EditText countText;
    final TextView moneyView;

    BasketPriceWatcher(SaleSzAdapter adapter, EditText priceText, BasketItem basket, EditText countText, TextView moneyView) {
        this.adapter = adapter;
        this.priceText = priceText;
        this.basket = basket;
        this.countText = countText;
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
        // Both limits run on the text before parsing: first the two-decimal limit on the Editable,
        // then the limit of 4 on the field.
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(priceText, 4);
        final Double price = StringUtils.parseDoubleObject(s.toString(), null);
        basket.setUnitBasketPrice(price);
        Double count = StringUtils.parseDoubleObject(countText.getText().toString(), null);
        // Money is null only when both inputs are empty or unparseable. For example, count 4 and
        // price 1.25 multiply to 5.
        if (count == null && price == null) {
            basket.setBasketMoney(null);
        } else {
            basket.setBasketMoney(DecimalUtils.multiplyRounded2(count, price));
        }
        // Null or zero money shows 0. Any other value is shown negated, so 5 displays as its
        // negative.
        moneyView.setText(DecimalUtils.formatNumber((NullableValues.doubleValueOrZero(basket.getBasketMoney()) == 0)
                ? (0d)
                : -basket.getBasketMoney()));

        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
    }
}
