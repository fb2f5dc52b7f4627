/*
 * Keeps the amount typed into etPayMoney2 within what is still owed and mirrors the rest into
 * etPayMoney1. After each edit it derives the balance from activity.totalMoney and the etMlMoney
 * value, clamps the entry to that balance with the balance's sign, and writes balance minus entry
 * into etPayMoney1 while basketWatcher is detached, so that field's watcher does not react to the
 * programmatic change.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class SubmitAmountWatcher implements TextWatcher {

    final SaleGdSubmitActivity activity;

    SubmitAmountWatcher(SaleGdSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable edt) {
        // A lone minus sign is cleared; when the balance is negative the sign is put back further
        // down.
        if (edt.toString().equals("-")) {
            edt.replace(0, edt.length(), "");
        }

        /* 数字格式化(保留两位小数) */
        DecimalInputFilter.limitTwoDecimals(edt);

        double payed = StringUtils.parseDouble(activity.binding.etMlMoney.getText().toString(), 0D);
        double total = DecimalUtils.subtract2(activity.totalMoney, payed); // 总结算金额 - 支付金额 = 欠款（可正可负）
        double amount = StringUtils.parseDouble(edt.toString(), 0D);

        // Example: balance 70, typed 80 becomes 70 here and etPayMoney1 gets 0. The replace
        // re-enters this method, which then finds amount equal to total and stops.
        if (total >= 0) { // 检测本次支付金额：金额不能大于欠款金额
            if (amount > total) {
                edt.replace(0, edt.length(), DecimalUtils.formatNumber(total));
                activity.binding.etPayMoney2.setSelection(edt.length());
                amount = total;
            }
        } else {
            // Example: balance -20, typed 5 becomes -5 and the field is rewritten as "-5"; typed
            // 25 becomes -25 and is clamped to -20.
            amount = -Math.abs(amount);
            if (amount < total) {
                edt.replace(0, edt.length(), DecimalUtils.formatNumber(total));
                activity.binding.etPayMoney2.setSelection(edt.length());
                amount = total;
            } else if (amount < 0) {
                activity.binding.etPayMoney2.removeTextChangedListener(this);
                activity.binding.etPayMoney2.setText("-" + edt.toString().replaceAll("-", ""));
                activity.binding.etPayMoney2.addTextChangedListener(this);
                activity.binding.etPayMoney2.setSelection(activity.binding.etPayMoney2.getText().length());
            }
        }

        activity.binding.etPayMoney1.removeTextChangedListener(activity.basketWatcher);
        activity.binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(total, amount));
        activity.binding.etPayMoney1.addTextChangedListener(activity.basketWatcher);
    }
}
