package com.belmero.czb.hd.sale.activity.out;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

/**
 * Limits the first amount (etPayMoney1) to what the erase (etMlMoney) leaves of payableTotal and, for
 * combined payment, puts the rest into the second amount (etPayMoney2).
 */
class SubmitAmountWatcher implements TextWatcher {
  final SaleSubmitActivity activity;

  SubmitAmountWatcher(SaleSubmitActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable s) {
    if (s.toString().equals("-"))
      s.replace(0, s.length(), ""); 
    DecimalInputFilter.limitTwoDecimals(s);
    double payAmount = StringUtils.parseDouble(this.activity.binding.etMlMoney.getText().toString(), 0.0D);
    // For example, payableTotal 100 and erase 30 give remainder 70, so typing 80 is rewritten to 70.
    double remainder = DecimalUtils.subtract2(this.activity.payableTotal, payAmount);
    double currAmount = StringUtils.parseDouble(s.toString(), 0.0D);
    // Clamp the entered amount to the remainder; a negative remainder forces a negative entry
    if (remainder >= 0.0D) {
      if (currAmount > remainder) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(remainder)));
        this.activity.binding.etPayMoney1.setSelection(s.length());
        currAmount = remainder;
      } 
    } else {
      // A negative remainder forces a negative entry: with -20, typed 30 is capped to -20 and
      // typed 5 shows -5.
      currAmount = -Math.abs(currAmount);
      if (currAmount < remainder) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(remainder)));
        this.activity.binding.etPayMoney1.setSelection(s.length());
        currAmount = remainder;
      } else if (currAmount < 0.0D) {
        this.activity.binding.etPayMoney1.removeTextChangedListener(this);
        this.activity.binding.etPayMoney1.setText("-" + s.toString().replaceAll("-", ""));
        this.activity.binding.etPayMoney1.addTextChangedListener(this);
        this.activity.binding.etPayMoney1.setSelection(this.activity.binding.etPayMoney1.getText().length());
      } 
    } 
    // The second amount's watcher is detached while it receives remainder minus entry (70 - 50 = 20), so it cannot
    // write back into the first.
    if (this.activity.isCombinedPay && this.activity.selectedBoxes.size() > 1) {
      this.activity.binding.etPayMoney2.removeTextChangedListener(this.activity.combinedTextWatcher);
      this.activity.binding.etPayMoney2.setText(DecimalUtils.subtractFixed2String(Double.valueOf(remainder), Double.valueOf(currAmount)));
      this.activity.binding.etPayMoney2.addTextChangedListener(this.activity.combinedTextWatcher);
    } 
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
