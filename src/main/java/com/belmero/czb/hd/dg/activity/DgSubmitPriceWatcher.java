/*
 * Limits an amount to what is left of the total after the value in inputField1 and supports totals
 * below zero. For a negative remainder the typed amount is treated as negative and its minus sign
 * is added automatically. With combined payment over more than one selected box, inputField3
 * receives the rest.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class DgSubmitPriceWatcher implements TextWatcher {
  final DgSubmitActivity activity;

  DgSubmitPriceWatcher(DgSubmitActivity activity) {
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
    // A lone minus sign is cleared, so it parses to 0; in the negative branch the sign is added
    // back once digits are typed.
    if (s.toString().equals(sign)) {
      s.replace(0, s.length(), "");
    }
    DecimalInputFilter.limitTwoDecimals(s);
    double firstNumber = StringUtils.parseDouble(activity.binding.inputField1.getText().toString(), 0);
    // Example: a total of -50 with -20 in inputField1 gives max -30, which takes the else branch
    // below.
    double max = DecimalUtils.subtract2(activity.totalMoney, firstNumber);
    double input = StringUtils.parseDouble(s.toString(), 0);
    if (max >= 0) {
      if (input > max) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(max));
        // 让输入框焦点后移
        activity.binding.inputField2.setSelection(s.length());
        input = max;
      }
    } else {// 两个都是负数情况
      // Whatever sign was typed, the value counts as negative: typing 40 gives -40, below -30, so
      // the text becomes max; typing 10 gives -10, which takes the next branch.
      input = -Math.abs(input);
      if (input < max) {
        s.replace(0, s.length(), DecimalUtils.formatNumber(max));
        activity.binding.inputField2.setSelection(s.length());
        input = max;
      } else if (input < 0) {
        // This watcher is detached while the text is rewritten with one leading minus, since
        // setText would otherwise call afterTextChanged again from inside itself; the cursor is
        // then moved to the end.
        activity.binding.inputField2.removeTextChangedListener(this);
        activity.binding.inputField2.setText(sign + s.toString().replaceAll(sign, ""));
        activity.binding.inputField2.addTextChangedListener(this);
        activity.binding.inputField2.setSelection(activity.binding.inputField2.getText().length());
      }
    }
    // With -30 as max and -10 typed, inputField3 is set to -20; discountWatcher is detached
    // meanwhile so it does not react to this write.
    if (activity.combinedPay && activity.selectedBoxes.size() > 1) {
      activity.binding.inputField3.removeTextChangedListener(activity.discountWatcher);
      activity.binding.inputField3.setText(DecimalUtils.subtractFixed2String(max, input));
      activity.binding.inputField3.addTextChangedListener(activity.discountWatcher);
    }
  }
}
