/*
 * Keeps the return dialog's first amount field within the fragment's totalMoney. After each edit
 * it trims the text to two decimals, parses it with 0 as the fallback, and clamps it. When
 * combined is set and more than one box is selected, it then writes totalMoney minus that value
 * into priceEditText.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

class BasketReturnFirstFieldWatcher
  implements TextWatcher
{
  final BasketReturnDialogFragment fragment;
  
  BasketReturnFirstFieldWatcher(BasketReturnDialogFragment fragmentIn)
  {
    fragment = fragmentIn;
  }
  
  public void afterTextChanged(Editable s)
  {
    DecimalInputFilter.limitTwoDecimals(s);
    
    double inputValue = StringUtils.parseDouble(s.toString(), 0.0D);
    // The replace re-enters this method; the second pass sees a value equal to the total and does
    // nothing more. Example: with totalMoney 20, input 25 becomes 20 and the cursor moves to the
    // end.
    if (inputValue > fragment.totalMoney)
    {
      inputValue = fragment.totalMoney;
      s.replace(0, s.length(), DecimalUtils.formatNumber(Double.valueOf(inputValue)));
      
      fragment.binding.quantityEditText.setSelection(s.length());
    }
    if ((fragment.combined) && (fragment.selectedBoxes.size() > 1))
    {
      // The fragment's extraWatcher is detached while priceEditText is set, so that write does not
      // trigger its own text handling.
      fragment.binding.priceEditText.removeTextChangedListener(fragment.extraWatcher);
      fragment.binding.priceEditText.setText(DecimalUtils.subtractFixed2String(Double.valueOf(fragment.totalMoney), Double.valueOf(inputValue)));
      
      fragment.binding.priceEditText.addTextChangedListener(fragment.extraWatcher);
    }
  }
  
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
