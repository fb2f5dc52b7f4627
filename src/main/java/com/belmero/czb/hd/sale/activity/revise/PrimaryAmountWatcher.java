/*
 * Keeps one payment-amount field within the amount still to pay. After each edit it clears a lone
 * minus sign and applies DecimalInputFilter.limitTwoDecimals. It then clamps the entry to the
 * remaining total, and forces a leading minus when that total is negative. It reads binding,
 * payableTotal, combinedPay, selectedBoxes and payWatcher from SaleReviseSubmitActivity. With
 * split payment on, it writes the rest into etPayMoney2, detaching that field's watcher first so
 * the two fields don't echo changes back.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class PrimaryAmountWatcher implements TextWatcher {
    final SaleReviseSubmitActivity activity;

    PrimaryAmountWatcher(SaleReviseSubmitActivity activity) {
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
        // total is subtract2 applied to payableTotal and the etMlMoney amount, with 0.0 used as
        // the fallback when that text is parsed.
        double total = DecimalUtils.subtract2(this.activity.payableTotal, amount2);
        double inputValue = StringUtils.parseDouble(editable.toString(), 0.0);
        // Keep the entered amount within the remaining total, on the same side of zero
        if (total >= 0.0d) {
            if (inputValue > total) {
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(Double.valueOf(total)));
                this.activity.binding.etPayMoney1.setSelection(editable.length());
                inputValue = total;
            }
        } else {
            // Example: with total -30, typing 20 makes inputValue -20, which is in range, so the
            // text becomes "-20". Typing 40 makes -40, which is below -30, so the field resets to
            // formatNumber(-30).
            inputValue = -Math.abs(inputValue);
            if (inputValue < total) {
                editable.replace(0, editable.length(), DecimalUtils.formatNumber(Double.valueOf(total)));
                this.activity.binding.etPayMoney1.setSelection(editable.length());
                inputValue = total;
            } else if (inputValue < 0.0d) {
                // Detaching this watcher keeps setText on the same field from re-entering
                // afterTextChanged. The caret is then moved back to the end.
                this.activity.binding.etPayMoney1.removeTextChangedListener(this);
                this.activity.binding.etPayMoney1.setText("-" + editable.toString().replaceAll("-", ""));
                this.activity.binding.etPayMoney1.addTextChangedListener(this);
                this.activity.binding.etPayMoney1.setSelection(this.activity.binding.etPayMoney1.getText().length());
            }
        }
        // Example: total 100 and entry 30 put subtractFixed2String(100, 30) into etPayMoney2.
        if (this.activity.combinedPay && this.activity.selectedBoxes.size() > 1) {
            this.activity.binding.etPayMoney2.removeTextChangedListener(this.activity.payWatcher);
            this.activity.binding.etPayMoney2.setText(DecimalUtils.subtractFixed2String(Double.valueOf(total), Double.valueOf(inputValue)));
            this.activity.binding.etPayMoney2.addTextChangedListener(this.activity.payWatcher);
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
