/*
 * Wires the et_search field of SaleDiscountActivity. Focus changes go to onEtFocusChanged, and
 * each finished text change goes to onSearchEtTextChanged. unbind removes both listeners before
 * the superclass releases its own bindings.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SaleDiscountActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SaleDiscountActivity target;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public SaleDiscountActivity_ViewBinding(final SaleDiscountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEtFocusChanged(hasFocus);
      }
    });
    // Only afterTextChanged forwards to the activity, and the other two callbacks stay empty, so
    // the activity gets the final Editable once per edit.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
        target.onSearchEtTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails with the exception above.
    this.target = null;

    this.searchView.setOnFocusChangeListener(null);
    ((TextView) this.searchView).removeTextChangedListener(searchTextWatcher);
    this.searchTextWatcher = null;
    this.searchView = null;

    super.unbind();
  }
}
