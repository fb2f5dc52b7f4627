/*
 * Caps a typed amount at the total left after the value in quantityInput. With combined payment
 * over more than one selected box, it also writes the leftover into secondInput.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class DgReturnSubmitPriceWatcher implements TextWatcher {
  final DgReturnSubmitActivity activity;

  DgReturnSubmitPriceWatcher(DgReturnSubmitActivity activity) {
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
    // The cap is totalMoney minus the quantityInput value; with a total of 100 and 30 there, max
    // is 70.
    double max = DecimalUtils.subtract2(activity.totalMoney, first);
    double input = StringUtils.parseDouble(s.toString(), 0);
    if (input > max) {
      // Replacing the Editable here re-runs afterTextChanged on the new text; on that pass the
      // value equals max, so it is not clamped again.
      s.replace(0, s.length(), DecimalUtils.formatNumber(max));
      activity.binding.firstInput.setSelection(s.length());
      input = max;
    }
    // Continuing the example, typing 50 leaves 20 for secondInput, while typing 80 is clamped to
    // 70 and leaves 0.
    if (activity.isCombinedPay && activity.selectedBoxes.size() > 1) {
      // secondMoneyWatcher is detached while the text is set so that it does not react to this
      // programmatic change, then attached again.
      activity.binding.secondInput.removeTextChangedListener(activity.secondMoneyWatcher);
      activity.binding.secondInput.setText(DecimalUtils.subtractFixed2String(max, input));
      activity.binding.secondInput.addTextChangedListener(activity.secondMoneyWatcher);
    }
  }
}
