package com.belmero.czb.hd.sale.activity.out;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

/**
 * Counterpart for the second amount (etPayMoney2): caps the entry at payableTotal minus the erase
 * (etMlMoney), then writes the difference into etPayMoney1 with its watcher detached.
 */
class SubmitPayWatcher implements TextWatcher {
  final SaleSubmitActivity activity;

  SubmitPayWatcher(SaleSubmitActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable s) {
    if (s.toString().equals("-"))
      s.replace(0, s.length(), ""); 
    DecimalInputFilter.limitTwoDecimals(s);
    double amount = StringUtils.parseDouble(this.activity.binding.etMlMoney.getText().toString(), 0.0D);
    // Here payAmount is the cap and remainder the entry; payableTotal 100 and erase 30 cap at 70, and
    // entering 25 sets the first amount to 45.
    double payAmount = DecimalUtils.subtract2(this.activity.payableTotal, amount);
    double remainder = StringUtils.parseDouble(s.toString(), 0.0D);
    // Clamp the entered amount to the payable amount; a negative payable amount forces a negative entry
    if (payAmount >= 0.0D) {
      if (remainder > payAmount) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(payAmount)));
        this.activity.binding.etPayMoney2.setSelection(s.length());
        remainder = payAmount;
      } 
    } else {
      // A negative cap forces a negative entry: with -20, typed 30 is capped to -20 and typed 5 is
      // shown as -5.
      remainder = -Math.abs(remainder);
      if (remainder < payAmount) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(payAmount)));
        this.activity.binding.etPayMoney2.setSelection(s.length());
        remainder = payAmount;
      } else if (remainder < 0.0D) {
        this.activity.binding.etPayMoney2.removeTextChangedListener(this);
        this.activity.binding.etPayMoney2.setText("-" + s.toString().replaceAll("-", ""));
        this.activity.binding.etPayMoney2.addTextChangedListener(this);
        this.activity.binding.etPayMoney2.setSelection(this.activity.binding.etPayMoney2.getText().length());
      } 
    } 
    this.activity.binding.etPayMoney1.removeTextChangedListener(this.activity.payTextWatcher);
    this.activity.binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(Double.valueOf(payAmount), Double.valueOf(remainder)));
    this.activity.binding.etPayMoney1.addTextChangedListener(this.activity.payTextWatcher);
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
