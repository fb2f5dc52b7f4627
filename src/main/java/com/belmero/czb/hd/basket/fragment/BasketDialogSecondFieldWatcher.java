/*
 * Keeps the basket dialog's second amount field within totalMoney and always puts the remainder
 * into the first field. There is no combined-payment check here, unlike the first field's watcher.
 * Example: with totalMoney 100, typing 30.5 puts the difference 69.5, as formatted by
 * subtractFixed2String, into quantityEditText.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class BasketDialogSecondFieldWatcher
  implements TextWatcher
{
  final BasketDialogFragment fragment;
  
  BasketDialogSecondFieldWatcher(BasketDialogFragment fragmentIn)
  {
    fragment = fragmentIn;
  }
  
  public void afterTextChanged(Editable s)
  {
    DecimalInputFilter.limitTwoDecimals(s);
    
    double inputValue = StringUtils.parseDouble(s.toString(), 0.0D);
    // The clamp rewrites the Editable, which fires this method again; on that pass the value
    // equals the total and is left alone.
    if (inputValue > fragment.totalMoney)
    {
      inputValue = fragment.totalMoney;
      s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(inputValue)));
      
      fragment.binding.priceEditText.setSelection(s.length());
    }
    // The first field's watcher is detached around setText so the remainder written there does not
    // trigger a write back into this field.
    fragment.binding.quantityEditText.removeTextChangedListener(fragment.firstFieldWatcher);
    fragment.binding.quantityEditText.setText(DecimalUtils.subtractFixed2String(Double.valueOf(fragment.totalMoney), Double.valueOf(inputValue)));
    
    fragment.binding.quantityEditText.addTextChangedListener(fragment.firstFieldWatcher);
  }
  
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
