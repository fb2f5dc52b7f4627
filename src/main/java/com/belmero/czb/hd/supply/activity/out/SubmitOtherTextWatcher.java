/*
 * Mirror of the first-field watcher for the second payment field. It caps this value at the total
 * minus the input field, then always writes the remainder into the first field, whatever the
 * combined-pay state.
 */
package com.belmero.czb.hd.supply.activity.out;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class SubmitOtherTextWatcher implements TextWatcher {
    final SupplyReturnSubmitActivity activity;

    SubmitOtherTextWatcher(SupplyReturnSubmitActivity supply) {
        activity = supply;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);
        double inputMoney = StringUtils.parseDouble(activity.binding.inputEditText.getText().toString(), 0.0d);
        double remaining = DecimalUtils.subtract2(activity.totalMoney, inputMoney);
        double amount = StringUtils.parseDouble(editable.toString(), 0.0d);
        // Example: a total of 50 and an input of 10 leave 40, so entering 45 becomes 40 and the
        // first field gets the difference, zero.
        if (amount > remaining) {
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(remaining));
            activity.binding.secondEditText.setSelection(editable.length());
            amount = remaining;
        }
        // The first field's watcher is removed around setText so it does not react and overwrite
        // this field in turn.
        activity.binding.firstEditText.removeTextChangedListener(activity.moneyWatcher);
        activity.binding.firstEditText.setText(DecimalUtils.subtractFixed2String(remaining, amount));
        activity.binding.firstEditText.addTextChangedListener(activity.moneyWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
