/*
 * Keeps the first payment field within the amount still owed, which is activity.payableMoney minus
 * the paid figure in etMlMoney. A non-negative remainder caps the input; a negative one forces the
 * input negative and no lower than the remainder. In combined payment with more than one selected
 * box, it then fills etPayMoney2 with the remainder minus this amount. It detaches
 * secondPayTextWatcher meanwhile, so the two fields do not keep rewriting each other.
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
class SubmitPrimaryAmountWatcher implements TextWatcher {
    final SalePhSubmitActivity activity;

    SubmitPrimaryAmountWatcher(SalePhSubmitActivity activity) {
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
            // Example: payable 100 with 30 paid leaves 70, so typing 80 is cut to 70.
            if (pay > overpayment) {
                pay = overpayment;
                // Replacing s calls afterTextChanged again, and that pass finds pay equal to the
                // cap and leaves the text alone.
                s.replace(0, s.length(), DecimalUtils.formatNumber(overpayment));
                // 将输入框中的光标定义到最后 避免数据出现倒过来的情况
                activity.binding.etPayMoney1.setSelection(s.length());
            }
        } else {
            // With a negative remainder, a typed 20 counts as -20.
            pay = -Math.abs(pay);
            // 如果输入的负数金额大于应收金额
            if (pay < overpayment) {
                // Example: payable -50 with nothing paid leaves -50; typing 60 gives -60, which is
                // raised to -50.
                pay = overpayment;
                s.replace(0, s.length(), DecimalUtils.formatNumber(overpayment));
                // 将输入框中的光标定义到最后 避免数据出现倒过来的情况
                activity.binding.etPayMoney1.setSelection(s.length());
            } else if (pay < 0) {
                // Detached during setText because the new text is negative again and would rerun
                // this branch without end.
                this.activity.binding.etPayMoney1.removeTextChangedListener(this);
                this.activity.binding.etPayMoney1.setText("-" + s.toString().replaceAll("-", ""));
                this.activity.binding.etPayMoney1.addTextChangedListener(this);
                // 将输入框中的光标定义到最后 避免数据出现倒过来的情况
                this.activity.binding.etPayMoney1.setSelection(this.activity.binding.etPayMoney1.getText().length());
            }
        }
        // 组合收款则设置第二笔金额
        if (this.activity.combinedPay && this.activity.selectedPayBoxes.size() > 1) {
            // 先移除第二收款金额的自动计算
            this.activity.binding.etPayMoney2.removeTextChangedListener(this.activity.secondPayTextWatcher);
            // 设置第二收款的值
            this.activity.binding.etPayMoney2.setText(DecimalUtils.subtractFixed2String(overpayment, pay));
            // 加上第二笔收款金额的自动计算Watcher
            this.activity.binding.etPayMoney2.addTextChangedListener(this.activity.secondPayTextWatcher);
        }
    }
}
