/*
 * Keeps the second amount field within the remainder, which is totalMoney minus the cash in
 * inputEditText, clamping it the same way the first field is clamped. Unlike the first field's
 * watcher, it always rewrites the first field with remainder minus this amount, whether or not
 * combined payment is on.
 */
package com.belmero.czb.hd.supply.activity.in;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

// 限制输入金额不超过合计减去已填金额, 并同步另一输入框的差额
class PriceTextWatcher implements TextWatcher {
  final SupplySubmitActivity activity;

  PriceTextWatcher(SupplySubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // 只输入减号时，直接删除
    if (s.toString().equals("-")) {
      s.replace(0, s.length(), "");
    }
    // Runs before parsing, so the value read below matches the text as it stands after this call.
    DecimalInputFilter.limitTwoDecimals(s);

    double xianJinAmount = StringUtils.parseDouble(this.activity.binding.inputEditText.getText().toString(), 0.0D);
    double totalAmount = DecimalUtils.subtract2(this.activity.totalMoney, xianJinAmount);
    double firstAmount = StringUtils.parseDouble(s.toString(), 0.0D);
    double discountAmount;
    // Example: totalMoney 100 and cash 40 give 60; typing 75 becomes the formatted 60. The replace
    // re-enters this watcher, which now sees 60 and leaves it.
    if (totalAmount >= 0.0D) {
      if (firstAmount > totalAmount) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(totalAmount));
        this.activity.binding.secondEditText.setSelection(s.length());
        discountAmount = totalAmount;
      } else {
        discountAmount = firstAmount;
      }
    } else {
      // When the remainder is negative, say -10, input 12 becomes -12 and is replaced by -10,
      // while input 4 stays as the value -4 with its sign rewritten.
      discountAmount = -Math.abs(firstAmount);
      if (discountAmount < totalAmount) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(totalAmount));
        this.activity.binding.secondEditText.setSelection(s.length());
        discountAmount = totalAmount;
      } else if (discountAmount < 0.0D) {
        // The watcher is removed so that rewriting the text with a single leading minus does not
        // recurse into this method.
        this.activity.binding.secondEditText.removeTextChangedListener(this);
        this.activity.binding.secondEditText.setText("-" + s.toString().replaceAll("-", ""));
        this.activity.binding.secondEditText.addTextChangedListener(this);
        this.activity.binding.secondEditText.setSelection(this.activity.binding.secondEditText.getText().length());
      }
    }

    // moneyWatcher is detached while the first field is set, e.g. 60 - 25 = 35, so that field's
    // watcher does not push a value back here.
    this.activity.binding.firstEditText.removeTextChangedListener(this.activity.moneyWatcher);
    this.activity.binding.firstEditText.setText(DecimalUtils.subtractFixed2String(totalAmount, discountAmount));
    this.activity.binding.firstEditText.addTextChangedListener(this.activity.moneyWatcher);

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
