/*
 * Mirrors the first-field watcher for etPayMoney2: input stays within activity.payableMoney minus
 * the paid figure in etMlMoney. It is capped when that remainder is non-negative, and otherwise
 * forced negative but no lower than the remainder. Unlike the first watcher, it always writes the
 * remainder minus this amount into etPayMoney1, with no combined-payment check. It detaches
 * payTextWatcher meanwhile, so the two fields do not rewrite each other in a loop.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

/**
 * 支付框变化
 */
class SubmitSecondaryAmountWatcher implements TextWatcher {
    final SalePhSubmitActivity activity;

    SubmitSecondaryAmountWatcher(SalePhSubmitActivity activity) {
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
        // 如果文本是"-", 则清空
        if (s.toString().equals("-")) {
            s.replace(0, s.length(), "");
        }
        // 限制两位小数
        DecimalInputFilter.limitTwoDecimals(s);
        // 获取已实收
        double paid = StringUtils.parseDouble(this.activity.binding.etMlMoney.getText().toString(), 0);
        // 处理本次实收最大输入
        double overpayment = DecimalUtils.subtract2(this.activity.payableMoney, paid);
        // 获取输入的本次实收
        double pay = StringUtils.parseDouble(s.toString(), 0);
        // 超出的处理
        if (overpayment >= 0) {
            // Example: a remainder of 40 and a typed 55 give pay 40, which leaves 0 for the first
            // field.
            if (pay > overpayment) {
                pay = overpayment;
                s.replace(0, s.length(), DecimalUtils.formatNumber(overpayment));
                // 将输入框中的光标定义到最后 避免数据出现倒过来的情况
                activity.binding.etPayMoney2.setSelection(s.length());
            }
        } else {
            // Any amount typed against a negative remainder is taken as negative.
            pay = -Math.abs(pay);
            // 如果输入的负数金额大于应收金额
            if (pay < overpayment) {
                // Example: a remainder of -30 and a typed 45 give -45, which is raised to -30.
                pay = overpayment;
                s.replace(0, s.length(), DecimalUtils.formatNumber(overpayment));
                // 将输入框中的光标定义到最后 避免数据出现倒过来的情况
                activity.binding.etPayMoney2.setSelection(s.length());
            } else if (pay < 0) {
                // Detached so this setText does not call this method again, which would rewrite
                // the negative text on every pass.
                this.activity.binding.etPayMoney2.removeTextChangedListener(this);
                this.activity.binding.etPayMoney2.setText("-" + s.toString().replaceAll("-", ""));
                this.activity.binding.etPayMoney2.addTextChangedListener(this);
                // 将输入框中的光标定义到最后 避免数据出现倒过来的情况
                this.activity.binding.etPayMoney2.setSelection(this.activity.binding.etPayMoney2.getText().length());
            }
        }
        // 先移除第一收款金额的自动计算
        this.activity.binding.etPayMoney1.removeTextChangedListener(this.activity.payTextWatcher);
        // 设置第一收款的值
        this.activity.binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(overpayment, pay));
        // 加上第一笔收款金额的自动计算Watcher
        this.activity.binding.etPayMoney1.addTextChangedListener(this.activity.payTextWatcher);
    }
}
