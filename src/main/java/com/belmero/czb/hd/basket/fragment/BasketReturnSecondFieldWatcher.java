/*
 * Keeps the return dialog's second amount field within totalMoney and always writes the remainder
 * into quantityEditText. Example: with totalMoney 40, typing 15 puts the difference 25, as
 * formatted by subtractFixed2String, into the first field.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class BasketReturnSecondFieldWatcher
  implements TextWatcher
{
  final BasketReturnDialogFragment fragment;
  
  BasketReturnSecondFieldWatcher(BasketReturnDialogFragment fragmentIn)
  {
    fragment = fragmentIn;
  }
  
  public void afterTextChanged(Editable s)
  {
    DecimalInputFilter.limitTwoDecimals(s);
    
    double inputValue = StringUtils.parseDouble(s.toString(), 0.0D);
    // Clamping rewrites the Editable and calls this method again; that pass finds the value at the
    // total and stops.
    if (inputValue > fragment.totalMoney)
    {
      inputValue = fragment.totalMoney;
      s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(inputValue)));
      
      fragment.binding.priceEditText.setSelection(s.length());
    }
    // The fragment's totalWatcher is removed around setText so filling the first field does not
    // trigger its handler.
    fragment.binding.quantityEditText.removeTextChangedListener(fragment.totalWatcher);
    fragment.binding.quantityEditText.setText(DecimalUtils.subtractFixed2String(Double.valueOf(fragment.totalMoney), Double.valueOf(inputValue)));
    
    fragment.binding.quantityEditText.addTextChangedListener(fragment.totalWatcher);
  }
  
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
