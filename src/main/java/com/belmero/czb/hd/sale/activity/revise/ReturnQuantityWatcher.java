/*
 * Caps the amount typed into firstMoneyEt at activity.payableMoney less otherMoneyEt, via
 * DecimalUtils.subtract2, and can write what is left into secondMoneyEt. That write happens only
 * when combined pay is on with more than one box selected. secondMoneyWatcher is detached during
 * the write so the programmatic text does not fire it.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class ReturnQuantityWatcher implements TextWatcher {

    final SaleReturnReviseSubmitActivity activity;

    ReturnQuantityWatcher(SaleReturnReviseSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {

        DecimalInputFilter.limitTwoDecimals(s);

        String otherString = activity.binding.otherMoneyEt.getText().toString();

        double otherDouble = StringUtils.parseDouble(otherString, 0.0);

        double payableMoneyDouble = DecimalUtils.subtract2(activity.payableMoney, otherDouble);

        String firstString = s.toString();

        double firstDouble = StringUtils.parseDouble(firstString, 0.0);

        // Example: with a cap of 70, a typed 85 becomes formatNumber(70) with the cursor at the
        // end. The replace runs this method again on the new text.
        if (firstDouble > payableMoneyDouble) {

            s.replace(0, s.length(), DecimalUtils.formatNumber(payableMoneyDouble));

            activity.binding.firstMoneyEt.setSelection(s.length());

            firstDouble = payableMoneyDouble;
        }

        // With combined pay off or at most one selected box, secondMoneyEt is left as it is.
        if (activity.combinedPay && activity.selectedBoxes.size() > 1) {

            activity.binding.secondMoneyEt.removeTextChangedListener(activity.secondMoneyWatcher);

            String remainderText = DecimalUtils.subtractFixed2String(payableMoneyDouble, firstDouble);

            activity.binding.secondMoneyEt.setText(remainderText);

            activity.binding.secondMoneyEt.addTextChangedListener(activity.secondMoneyWatcher);
        }
    }
}
