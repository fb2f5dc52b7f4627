/*
 * Recomputes one basket row each time the watched price text changes. After an edit it limits the
 * decimals and stores the parsed unit price on the BasketItem. It then reads the count from the
 * count field and either derives the row money or clears it. Finally it shows the money and posts
 * a product-count change event.
 */
package com.belmero.czb.hd.basket.adapter;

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

class BasketItemWatcher implements TextWatcher {

    final BasketAdapter adapter;
    final EditText priceEdit;
    final BasketItem basketItem;
    final EditText countEdit;
    final TextView moneyView;

    BasketItemWatcher(BasketAdapter adapter, EditText priceEdit, BasketItem basketItem, EditText countEdit, TextView moneyView) {
        this.adapter = adapter;
        this.priceEdit = priceEdit;
        this.basketItem = basketItem;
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
        // Both limits run before parsing, so whatever they change in the text is what gets parsed
        // and stored.
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(priceEdit, 4);
        // When parsing yields null, that null is stored too, so the item keeps no earlier price.
        Double basketUnitPrice = StringUtils.parseDoubleObject(s.toString(), null);
        basketItem.setUnitBasketPrice(basketUnitPrice);

        // The count comes from the count field's current text, not from the item's basketCount, so
        // the two can differ.
        Double count = StringUtils.parseDoubleObject(countEdit.getText().toString(), null);
        // Money and completeness are cleared when either count or price is empty; otherwise
        // they are recomputed from the two values.
        if(count == null || basketUnitPrice == null) {
            basketItem.setBasketMoney(null);
            basketItem.setDataComplete(false);
        } else {
            // For example, count 3 and price 2.5 give money 7.5 and mark the row complete.
            basketItem.setBasketMoney(DecimalUtils.multiplyRounded2(count, basketUnitPrice));
            basketItem.setDataComplete(true);
        }
        moneyView.setText(NullableValues.doubleToStringOrNull(basketItem.getBasketMoney()));
        // Posted after every edit, including edits that clear the money, so listeners can react to
        // each change.
        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
    }
}
