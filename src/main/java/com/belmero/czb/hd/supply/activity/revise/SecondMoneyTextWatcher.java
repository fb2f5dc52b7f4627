/*
 * Mirrors the first-amount watcher for the second field. It clamps the value to payableMoney minus
 * the main input and then writes the remainder into the first amount field. Unlike the first
 * watcher, it syncs every time, without checking combined payment or the selection count.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

/**
 * 输入框监听，输入值不超过剩余应付款，并同步另一输入框
 */
class SecondMoneyTextWatcher implements TextWatcher {

    final SupplyReturnReviseSubmitActivity activity;

    SecondMoneyTextWatcher(SupplyReturnReviseSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //  限制两位小数
        DecimalInputFilter.limitTwoDecimals(s);

        // The main input is read fresh on each edit; empty or unparsable text counts as 0.
        double otherV = StringUtils.parseDouble(activity.binding.inputEditText.getText().toString(), 0);
        double payable = DecimalUtils.subtract2(activity.payableMoney, otherV);
        double moneyV = StringUtils.parseDouble(s.toString(), 0);
        // A value above the remaining payable is replaced by that amount, formatted, with the
        // cursor moved to the end. The replacement re-enters this watcher once, and the capped
        // value then passes.
        if (moneyV > payable) {
            s.replace(0, s.length(), DecimalUtils.formatNumber(payable));
            activity.binding.secondEditText.setSelection(s.length());
            moneyV = payable;
        }
        // The first field's watcher is detached during the write so that its sync back into this
        // field does not loop. Example: payable 70 and 20 here put 50 in the first field.
        activity.binding.firstEditText.removeTextChangedListener(activity.moneyTextWatcher);
        activity.binding.firstEditText.setText(DecimalUtils.subtractFixed2String(payable, moneyV));
        activity.binding.firstEditText.addTextChangedListener(activity.moneyTextWatcher);
    }

}
