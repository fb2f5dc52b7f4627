/*
 * Mirrors the amount watcher for inputField3: it caps the typed value against the total left after
 * inputField1, treats it as negative when that remainder is negative, and always writes what is
 * left into inputField2.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class DgSubmitQuantityWatcher implements TextWatcher {
  final DgSubmitActivity activity;

  DgSubmitQuantityWatcher(DgSubmitActivity activity) {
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
    String sign = "-";
    // A text of just a minus sign is emptied, so it reads as 0; the negative branch re-adds the
    // sign once there are digits.
    if (s.toString().equals(sign)) {
      s.replace(0, s.length(), "");
    }
    DecimalInputFilter.limitTwoDecimals(s);
    double firstNumber = StringUtils.parseDouble(activity.binding.inputField1.getText().toString(), 0);
    // With total 100 and 30 in inputField1, max is 70; typing 25 makes inputField2 45, and 90 is
    // clamped to 70.
    double max = DecimalUtils.subtract2(activity.totalMoney, firstNumber);
    double input = StringUtils.parseDouble(s.toString(), 0);
    if (max >= 0) {
      if (input > max) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(max));
        activity.binding.inputField3.setSelection(s.length());
        input = max;
      }
    } else {// 两个都是负数情况
      // For a negative max such as -30, typing 40 means -40 and is set back to max, while typing
      // 10 becomes -10.
      input = -Math.abs(input);
      if (input < max) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(max));
        activity.binding.inputField3.setSelection(s.length());
        input = max;
      } else if (input < 0) {
        // Removing this watcher before setText stops the call from re-entering afterTextChanged
        // while the single leading minus is written.
        activity.binding.inputField3.removeTextChangedListener(this);
        activity.binding.inputField3.setText(sign + s.toString().replaceAll(sign, ""));
        activity.binding.inputField3.addTextChangedListener(this);
        activity.binding.inputField3.setSelection(activity.binding.inputField3.getText().length());
      }
    }
    // inputField2 is always given max minus input, for example -30 minus -10 gives -20;
    // moneyWatcher is detached so it does not react to this write.
    activity.binding.inputField2.removeTextChangedListener(activity.moneyWatcher);
    activity.binding.inputField2.setText(DecimalUtils.subtractFixed2String(max, input));
    activity.binding.inputField2.addTextChangedListener(activity.moneyWatcher);
  }
}
