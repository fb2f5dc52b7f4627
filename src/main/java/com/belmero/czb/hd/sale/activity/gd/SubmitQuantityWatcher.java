/*
 * Keeps the entry in etPayMoney1 within the outstanding balance and, in combined payment with more
 * than one selected pay box, writes the leftover into etPayMoney2. The balance comes from
 * activity.totalMoney and the etMlMoney value; the entry is clamped to it with the balance's sign,
 * and mlWatcher is detached while etPayMoney2 is rewritten so that field's watcher does not react.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class SubmitQuantityWatcher implements TextWatcher {

    final SaleGdSubmitActivity activity;

    SubmitQuantityWatcher(SaleGdSubmitActivity activity) {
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
        // Clearing a bare "-" leaves nothing to parse; for a negative balance the sign is restored
        // below.
        if (edt.toString().equals("-")) {
            edt.replace(0, edt.length(), "");
        }

        /* 数字格式化(保留两位小数) */
        DecimalInputFilter.limitTwoDecimals(edt);

        double payed = StringUtils.parseDouble(activity.binding.etMlMoney.getText().toString(), 0D);
        double total = DecimalUtils.subtract2(activity.totalMoney, payed); // 总结算金额 - 支付金额 = 欠款（可正可负）
        double quantity = StringUtils.parseDouble(edt.toString(), 0D);

        if (total >= 0) { // 检测本次支付金额：金额不能大于欠款金额
            // Example: balance 50, typed 60 is replaced by 50 and the cursor moved to the end; the
            // recursive call this replace triggers sees 50 and changes nothing.
            if (quantity > total) {
                edt.replace(0, edt.length(), DecimalUtils.formatNumber(total));
                activity.binding.etPayMoney1.setSelection(edt.length());
                quantity = total;
            }
        } else {
            quantity = -Math.abs(quantity);
            if (quantity < total) {
                edt.replace(0, edt.length(), DecimalUtils.formatNumber(total));
                activity.binding.etPayMoney1.setSelection(edt.length());
                quantity = total;
            } else if (quantity < 0) {
                // Detaching this watcher before setText stops the forced minus sign from
                // re-running the method on etPayMoney1.
                activity.binding.etPayMoney1.removeTextChangedListener(this);
                activity.binding.etPayMoney1.setText("-" + edt.toString().replaceAll("-", ""));
                activity.binding.etPayMoney1.addTextChangedListener(this);
                activity.binding.etPayMoney1.setSelection(activity.binding.etPayMoney1.getText().length());
            }
        }

        if (activity.combinedPay && activity.selectedPayBoxes.size() > 1) {
            activity.binding.etPayMoney2.removeTextChangedListener(activity.mlWatcher);
            activity.binding.etPayMoney2.setText(DecimalUtils.subtractFixed2String(total, quantity));
            activity.binding.etPayMoney2.addTextChangedListener(activity.mlWatcher);
        }
    }
}
