/*
 * Keeps SupplyReviseSubmitActivity's first payment field within the money still owed, which is
 * payableMoney minus the amount in inputEditText. On each edit it clears a lone minus sign, limits
 * the text to two decimals and clamps the typed amount to that remainder. When combinedPay is set
 * and more than one pay box is selected, it also writes the leftover into the second field. The
 * second field's watcher is detached around that write so it does not run on it.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class SubmitFirstMoneyWatcher implements TextWatcher {
    final SupplyReviseSubmitActivity activity;

    SubmitFirstMoneyWatcher(SupplyReviseSubmitActivity activity) {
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
                // Example: payable 100 and inputEditText 30 give remaining 70. Typing 80 is
                // replaced with the formatted 70 and the cursor moves to the end. Replacing the
                // Editable calls this watcher again, and that pass finds nothing to clamp.
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(remaining));
                this.activity.binding.firstEditText.setSelection(editable.length());
            }
        } else {
            // With remaining -20, every typed amount counts as negative. Typing 30 becomes -30,
            // which is below -20, so it is replaced with -20. Typing 5 becomes -5, and the text is
            // rewritten as -5 with this watcher detached so that setText does not re-enter it.
            amount = -Math.abs(amount);
            if (amount < remaining) {
                amount = remaining;
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(remaining));
                this.activity.binding.firstEditText.setSelection(editable.length());
            } else if (amount < 0.0D) {
                this.activity.binding.firstEditText.removeTextChangedListener(this);
                this.activity.binding.firstEditText.setText("-" + editable.toString().replaceAll("-", ""));
                this.activity.binding.firstEditText.addTextChangedListener(this);
                this.activity.binding.firstEditText.setSelection(this.activity.binding.firstEditText.getText().length());
            }
        }

        // With combined payment, the second field takes the rest
        if (this.activity.combinedPay && this.activity.selectedPayBoxes.size() > 1) {
            this.activity.binding.secondEditText.removeTextChangedListener(this.activity.combinedPayWatcher);
            this.activity.binding.secondEditText.setText(DecimalUtils.subtractFixed2String(remaining, amount));
            this.activity.binding.secondEditText.addTextChangedListener(this.activity.combinedPayWatcher);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
