/*
 * Forwards focus changes of the et_search field to SaleSzDocNetActivity.onSearchEtFocusChanged.
 * Only the new focus state is passed; the view argument is ignored.
 */
package com.belmero.czb.hd.sale.activity.sz;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
  final SaleSzDocNetActivity_ViewBinding viewBinding;

  final SaleSzDocNetActivity activity;

  SearchFocusListener(SaleSzDocNetActivity_ViewBinding viewBinding,
      SaleSzDocNetActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onSearchEtFocusChanged(hasFocus);
  }
}
