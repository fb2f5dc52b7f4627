/*
 * Guards the etPayMoney2 amount field the same way PrimaryAmountWatcher guards etPayMoney1. It
 * clears a lone "-", limits decimals, and clamps the entry to the total left after etMlMoney,
 * keeping the sign of that total. Unlike the primary watcher, it always writes the remainder into
 * etPayMoney1, with no combinedPay or selected-box check. It detaches the mlMoneyWatcher field's
 * watcher from etPayMoney1 during that write so the other field does not react to it.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class SecondaryAmountWatcher implements TextWatcher {
    final SaleReviseSubmitActivity activity;

    SecondaryAmountWatcher(SaleReviseSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().equals("-")) {
            editable.replace(0, editable.length(), "");
        }
        DecimalInputFilter.limitTwoDecimals(editable);
        double amount2 = StringUtils.parseDouble(this.activity.binding.etMlMoney.getText().toString(), 0.0);
        // The remaining total after etMlMoney, whose text falls back to 0.0 when parsed. Its sign
        // decides which clamp branch runs.
        double total = DecimalUtils.subtract2(this.activity.payableTotal, amount2);
        double inputValue = StringUtils.parseDouble(editable.toString(), 0.0);
        // Keep the entered amount within the remaining total, on the same side of zero
        if (total >= 0.0d) {
            // Example: total 50 and typed 80 reset the text to formatNumber(50) and move the caret
            // to the end. inputValue becomes 50, so etPayMoney1 receives subtractFixed2String(50,
            // 50).
            if (inputValue > total) {
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(Double.valueOf(total)));
                this.activity.binding.etPayMoney2.setSelection(editable.length());
                inputValue = total;
            }
        } else {
            // For a negative total the typed value is always treated as negative. Typing 20
            // against -30 gives -20, within range, so the field is rewritten as "-20".
            inputValue = -Math.abs(inputValue);
            if (inputValue < total) {
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(Double.valueOf(total)));
                this.activity.binding.etPayMoney2.setSelection(editable.length());
                inputValue = total;
            } else if (inputValue < 0.0d) {
                // The watcher is removed around setText because writing to the same field would
                // otherwise call afterTextChanged again.
                this.activity.binding.etPayMoney2.removeTextChangedListener(this);
                this.activity.binding.etPayMoney2.setText("-" + editable.toString().replaceAll("-", ""));
                this.activity.binding.etPayMoney2.addTextChangedListener(this);
                this.activity.binding.etPayMoney2.setSelection(this.activity.binding.etPayMoney2.getText().length());
            }
        }
        // The watcher in mlMoneyWatcher is detached from etPayMoney1 for this write and then
        // re-attached, so the programmatic text does not start a clamp-and-write pass back into
        // this field.
        this.activity.binding.etPayMoney1.removeTextChangedListener(this.activity.mlMoneyWatcher);
        this.activity.binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(Double.valueOf(total), Double.valueOf(inputValue)));
        this.activity.binding.etPayMoney1.addTextChangedListener(this.activity.mlMoneyWatcher);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
