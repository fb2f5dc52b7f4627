/*
 * Reacts to edits of a basket count field. It stores the parsed count in the shared BasketItem,
 * recalculates money from that count and the price field's current text, shows the money and posts
 * a change event.
 */
package com.belmero.czb.hd.basket.adapter;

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

/**
 * 筐数量输入监听类
 */
class BasketCountWatcher implements TextWatcher {

    final BasketAdapter adapter;

    /**
     * This is the watched field, and its decimal places are limited on every change.
     */
    final EditText countInput;

    final BasketItem item;

    /**
     * This field is read, not watched, so money uses the price as currently typed rather than the
     * item's stored price.
     */
    final EditText priceInput;

    final TextView moneyView;

    BasketCountWatcher(BasketAdapter adapter, EditText countInput,
                       BasketItem item, EditText priceInput, TextView moneyView) {
        this.adapter = adapter;
        this.countInput = countInput;
        this.item = item;
        this.priceInput = priceInput;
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

        DecimalInputFilter.limitEditTextDecimals(countInput, 5);

        Double basketCountValue = StringUtils.parseDoubleObject(s.toString(), null);
        item.setBasketCount(basketCountValue);

        // 重算金额
        String priceText = priceInput.getText().toString();
        Double priceValue = StringUtils.parseDoubleObject(priceText, null);
        // Money is cleared and the item marked incomplete when either field is empty or
        // unparseable. Only if both hold a number is the product stored and the item marked
        // complete.
        if (basketCountValue == null || priceValue == null) {
            item.setBasketMoney(null);
            item.setDataComplete(false);
        } else {
            // Example: count "3" and price "2.5" store multiplyRounded2(3.0, 2.5) as money and
            // mark the item complete. Clearing the count parses to null, so money becomes null and
            // the item is marked incomplete.
            item.setBasketMoney(DecimalUtils.multiplyRounded2(basketCountValue, priceValue));
            item.setDataComplete(true);
        }
        // The money view is refreshed from the item, so it shows empty content exactly when the
        // item's money was cleared.
        moneyView.setText(NullableValues.doubleToStringOrNull(item.getBasketMoney()));

        // 通知数量变化
        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
    }
}
