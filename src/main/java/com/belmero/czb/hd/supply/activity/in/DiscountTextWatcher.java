/*
 * Keeps the first amount field within the remainder, which is totalMoney minus the cash typed into
 * inputEditText. A non-negative remainder caps the entry, while a negative remainder forces the
 * entry negative but never below it. With combined payment over more than one selected box, the
 * second field receives what is left.
 */
package com.belmero.czb.hd.supply.activity.in;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

// 限制输入金额不超过合计减去已填金额, 组合支付时同步另一输入框的差额
class DiscountTextWatcher implements TextWatcher {
 final SupplySubmitActivity activity;

 DiscountTextWatcher(SupplySubmitActivity activity) {
  this.activity = activity;
 }

 @Override
 public void afterTextChanged(Editable s) {
  // A lone minus is cleared; that edit re-enters this watcher with empty text, which parses to the
  // 0.0 default.
  if (s.toString().equals("-")) {
   s.replace(0, s.length(), "");
  }

  DecimalInputFilter.limitTwoDecimals(s);
  double xianJinAmount = StringUtils.parseDouble(this.activity.binding.inputEditText.getText().toString(), 0.0D);
  // Example: totalMoney 100 and cash 30 give 70; typing 80 is replaced by the formatted 70, and
  // the re-entered call then passes the cap unchanged.
  double totalAmount = DecimalUtils.subtract2(this.activity.totalMoney, xianJinAmount);
  double firstAmount = StringUtils.parseDouble(s.toString(), 0.0D);
  double discountAmount;
  if (totalAmount >= 0.0D) {
   if (firstAmount > totalAmount) {
    s.replace(0, s.length(), DecimalUtils.formatNumber(totalAmount));
    this.activity.binding.firstEditText.setSelection(s.length());
    discountAmount = totalAmount;
   } else {
    discountAmount = firstAmount;
   }
  } else {
   // Example: remainder -20 and input 30 give -30, which is lower, so the text becomes the
   // formatted -20; input 5 gives -5 and only the sign is rewritten.
   discountAmount = -Math.abs(firstAmount);
   if (discountAmount < totalAmount) {
    s.replace(0, s.length(), DecimalUtils.formatNumber(totalAmount));
    this.activity.binding.firstEditText.setSelection(s.length());
    discountAmount = totalAmount;
   } else if (discountAmount < 0.0D) {
    // Detached so that setting the text, which strips every minus and prefixes one, does not
    // re-run this logic.
    this.activity.binding.firstEditText.removeTextChangedListener(this);
    this.activity.binding.firstEditText.setText("-" + s.toString().replaceAll("-", ""));
    this.activity.binding.firstEditText.addTextChangedListener(this);
    this.activity.binding.firstEditText.setSelection(this.activity.binding.firstEditText.getText().length());
   }
  }

  // Writes remainder minus this amount, e.g. 70 - 50 = 20; combinedMoneyWatcher is detached so its
  // own sync cannot write back here.
  if (this.activity.combinedPay && this.activity.selectedBoxes.size() > 1) {
   this.activity.binding.secondEditText.removeTextChangedListener(this.activity.combinedMoneyWatcher);
   this.activity.binding.secondEditText.setText(DecimalUtils.subtractFixed2String(totalAmount, discountAmount));
   this.activity.binding.secondEditText.addTextChangedListener(this.activity.combinedMoneyWatcher);
  }

 }

 @Override
 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
 }

 @Override
 public void onTextChanged(CharSequence s, int start, int before, int count) {
 }
}
