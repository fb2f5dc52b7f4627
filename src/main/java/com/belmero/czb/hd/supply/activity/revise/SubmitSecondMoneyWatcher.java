/*
 * Does for the second payment field what SubmitFirstMoneyWatcher does for the first: it clears a
 * lone minus sign, limits the text to two decimals and clamps the amount against payableMoney
 * minus the inputEditText value. It then always writes the leftover into the first field. It
 * checks neither combinedPay nor the selected pay boxes, so editing the second field rewrites the
 * first whatever combinedPay holds.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class SubmitSecondMoneyWatcher implements TextWatcher {
    final SupplyReviseSubmitActivity activity;

    SubmitSecondMoneyWatcher(SupplyReviseSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().equals("-")) {
            editable.replace(0, editable.length(), "");
        }

        DecimalInputFilter.limitTwoDecimals(editable);
        double inputMoney = StringUtils.parseDouble(this.activity.binding.inputEditText.getText().toString(), 0.0D);
        double remaining = DecimalUtils.subtract2(this.activity.payableMoney, inputMoney);
        double amount = StringUtils.parseDouble(editable.toString(), 0.0D);
        // Clamp the amount to the remaining money; a negative remainder forces a negative amount
        if (remaining >= 0.0D) {
            if (amount > remaining) {
                amount = remaining;
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(remaining));
                this.activity.binding.secondEditText.setSelection(editable.length());
            }
        } else {
            // A negative remainder flips any typed amount negative. With remaining -15, typing 10
            // gives -10 and the text is rewritten as -10. Typing 20 gives -20, which is below -15,
            // so it is replaced by -15.
            amount = -Math.abs(amount);
            if (amount < remaining) {
                amount = remaining;
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(remaining));
                this.activity.binding.secondEditText.setSelection(editable.length());
            } else if (amount < 0.0D) {
                this.activity.binding.secondEditText.removeTextChangedListener(this);
                this.activity.binding.secondEditText.setText("-" + editable.toString().replaceAll("-", ""));
                this.activity.binding.secondEditText.addTextChangedListener(this);
                this.activity.binding.secondEditText.setSelection(this.activity.binding.secondEditText.getText().length());
            }
        }

        // The first field takes the rest
        this.activity.binding.firstEditText.removeTextChangedListener(this.activity.payWatcher);
        // payWatcher is off the first field for this write, so setText triggers none of its
        // handling. It is added back right after, so typing in the first field still reaches it.
        this.activity.binding.firstEditText.setText(DecimalUtils.subtractFixed2String(remaining, amount));
        this.activity.binding.firstEditText.addTextChangedListener(this.activity.payWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
