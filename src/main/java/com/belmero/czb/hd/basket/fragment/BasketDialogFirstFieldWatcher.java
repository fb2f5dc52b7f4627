/*
 * Keeps the basket dialog's first amount field within the fragment's totalMoney. After each edit
 * it trims the text to two decimals, parses it with 0 as the fallback, and clamps it. In combined
 * payment with more than one selected box, it then writes totalMoney minus that value into
 * priceEditText.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class BasketDialogFirstFieldWatcher
  implements TextWatcher
{
  final BasketDialogFragment fragment;
  
  BasketDialogFirstFieldWatcher(BasketDialogFragment fragmentIn)
  {
    fragment = fragmentIn;
  }
  
  public void afterTextChanged(Editable s)
  {
    DecimalInputFilter.limitTwoDecimals(s);
    
    double inputValue = StringUtils.parseDouble(s.toString(), 0.0D);
    // Replacing the text calls this method again; the second pass finds the value no longer above
    // the total, so it stops. Example: with totalMoney 50, typing 80 writes 50 back and moves the
    // cursor to the end.
    if (inputValue > fragment.totalMoney)
    {
      inputValue = fragment.totalMoney;
      s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(inputValue)));

      fragment.binding.quantityEditText.setSelection(s.length());
    }
    if ((fragment.combinedPay) && (fragment.selectedBoxes.size() > 1))
    {
      // The second field's watcher is detached while its text is set, or it would run and rewrite
      // this field during this edit.
      fragment.binding.priceEditText.removeTextChangedListener(fragment.secondFieldWatcher);
      fragment.binding.priceEditText.setText(DecimalUtils.subtractFixed2String(Double.valueOf(fragment.totalMoney), Double.valueOf(inputValue)));

      fragment.binding.priceEditText.addTextChangedListener(fragment.secondFieldWatcher);
    }
  }
  
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
