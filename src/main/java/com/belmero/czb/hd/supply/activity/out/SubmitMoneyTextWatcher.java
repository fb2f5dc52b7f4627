/*
 * Keeps the first payment field within what is still owed. After each edit it trims the text to
 * two decimals and caps the value at the total minus the input field. In combined pay with more
 * than one box selected, it also writes the rest into the second field.
 */
package com.belmero.czb.hd.supply.activity.out;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class SubmitMoneyTextWatcher implements TextWatcher {
    final SupplyReturnSubmitActivity activity;

    SubmitMoneyTextWatcher(SupplyReturnSubmitActivity supply) {
        activity = supply;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);
        double inputMoney = StringUtils.parseDouble(activity.binding.inputEditText.getText().toString(), 0.0d);
        double remaining = DecimalUtils.subtract2(activity.totalMoney, inputMoney);
        double amount = StringUtils.parseDouble(editable.toString(), 0.0d);
        // Example: a total of 100 and an input field of 30 leave 70, so typing 85 rewrites the
        // text to 70 and puts the cursor at the end.
        if (amount > remaining) {
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(remaining));
            activity.binding.firstEditText.setSelection(editable.length());
            amount = remaining;
        }
        if (activity.combinedPay && activity.selectedBoxes.size() > 1) {
            // Detaching the second field's watcher during setText keeps it from reacting to this
            // change from code and rewriting this field back.
            activity.binding.secondEditText.removeTextChangedListener(activity.combinedMoneyWatcher);
            activity.binding.secondEditText.setText(DecimalUtils.subtractFixed2String(remaining, amount));
            activity.binding.secondEditText.addTextChangedListener(activity.combinedMoneyWatcher);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
