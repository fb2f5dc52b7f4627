/*
 * Caps an entered amount at the total left after quantityInput and always writes the remainder
 * into firstInput, so the two fields together add up to that cap.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class DgReturnSubmitQuantityWatcher implements TextWatcher {
  final DgReturnSubmitActivity activity;

  DgReturnSubmitQuantityWatcher(DgReturnSubmitActivity activity) {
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
    DecimalInputFilter.limitTwoDecimals(s);
    double first = StringUtils.parseDouble(activity.binding.quantityInput.getText().toString(), 0);
    // With totalMoney 100 and 30 in quantityInput, max is 70; typing 25 makes firstInput 45, and
    // typing 90 is clamped to 70 and leaves 0.
    double max = DecimalUtils.subtract2(activity.totalMoney, first);
    double input = StringUtils.parseDouble(s.toString(), 0);
    if (input > max) {
      s.replace(0, s.length(), DecimalUtils.formatNumber(max));
      activity.binding.secondInput.setSelection(s.length());
      input = max;
    }
    // moneyWatcher is removed around setText so that it is not triggered by the value written
    // here, and it is restored right after.
    activity.binding.firstInput.removeTextChangedListener(activity.moneyWatcher);
    activity.binding.firstInput.setText(DecimalUtils.subtractFixed2String(max, input));
    activity.binding.firstInput.addTextChangedListener(activity.moneyWatcher);
  }
}
