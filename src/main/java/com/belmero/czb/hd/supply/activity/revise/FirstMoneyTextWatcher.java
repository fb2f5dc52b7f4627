/*
 * Caps the first payment amount at what is still payable after the amount in the main input field.
 * In combined payment with more than one selected document, it also writes the remainder into the
 * second amount field. It reads and writes the activity's fields directly, and it must detach the
 * second field's watcher around that write.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

/**
 * 输入框监听，输入值不超过剩余应付款
 */
class FirstMoneyTextWatcher implements TextWatcher {

    final SupplyReturnReviseSubmitActivity activity;

    FirstMoneyTextWatcher(SupplyReturnReviseSubmitActivity activity) {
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
        //  限制两位小数
        DecimalInputFilter.limitTwoDecimals(s);

        // An empty or unparsable main input counts as 0, so all of payableMoney is then available.
        double otherV = StringUtils.parseDouble(activity.binding.inputEditText.getText().toString(), 0);
        double payable = DecimalUtils.subtract2(activity.payableMoney, otherV);
        double qtyV = StringUtils.parseDouble(s.toString(), 0);
        //  输入值大于应付款时，将其修改为应付款。
        if (qtyV > payable) {
            // Example: payableMoney 100 and main input 30 give payable 70, so typing 80 rewrites
            // the text to 70 and puts the cursor at the end. Rewriting the Editable here runs this
            // watcher again, and that second pass finds no excess.
            s.replace(0, s.length(), DecimalUtils.formatNumber(payable));
            activity.binding.firstEditText.setSelection(s.length());
            qtyV = payable;
        }
        //  部分支付且选中的单据大于一条时，更新信息
        if (activity.combinedPay && activity.selectedBoxes.size() > 1) {
            // The second field's watcher is removed while writing, or its own sync would rewrite
            // this field in turn. Example: payable 70 and 25 here put 45 in the second field.
            activity.binding.secondEditText.removeTextChangedListener(activity.secondMoneyWatcher);
            activity.binding.secondEditText.setText(DecimalUtils.subtractFixed2String(payable, qtyV));
            activity.binding.secondEditText.addTextChangedListener(activity.secondMoneyWatcher);
        }
    }

}
