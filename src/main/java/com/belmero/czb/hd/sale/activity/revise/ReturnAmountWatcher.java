/*
 * Keeps the amount being edited and firstMoneyEt in step: each edit is capped at
 * activity.payableMoney reduced by otherMoneyEt through DecimalUtils.subtract2, and what is left
 * of that cap is written into firstMoneyEt. firstMoneyWatcher is detached around that write, so
 * the setText does not trigger it.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class ReturnAmountWatcher implements TextWatcher {

    final SaleReturnReviseSubmitActivity activity;

    ReturnAmountWatcher(SaleReturnReviseSubmitActivity activity) {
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


        DecimalInputFilter.limitTwoDecimals(s);


        String otherString = activity.binding.otherMoneyEt.getText().toString();
        double otherDouble = StringUtils.parseDouble(otherString, 0.0);
        double payableMoneyDouble = DecimalUtils.subtract2(activity.payableMoney, otherDouble);

        String secondString = s.toString();
        double secondDouble = StringUtils.parseDouble(secondString, 0.0);


        // Example: if the cap comes to 80 and 95 is typed, s becomes formatNumber(80), the cursor
        // on secondMoneyEt moves to its end, and firstMoneyEt gets subtractFixed2String(80, 80).
        // Replacing s calls this method again with the new text.
        if (secondDouble > payableMoneyDouble) {
            s.replace(0, s.length(), DecimalUtils.formatNumber(payableMoneyDouble));
            activity.binding.secondMoneyEt.setSelection(s.length());
            secondDouble = payableMoneyDouble;
        }

        activity.binding.firstMoneyEt.removeTextChangedListener(activity.firstMoneyWatcher);

        String remainderText = DecimalUtils.subtractFixed2String(payableMoneyDouble, secondDouble);
        activity.binding.firstMoneyEt.setText(remainderText);

        activity.binding.firstMoneyEt.addTextChangedListener(activity.firstMoneyWatcher);
    }
}
