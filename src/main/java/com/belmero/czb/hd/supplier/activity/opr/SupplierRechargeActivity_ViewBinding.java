/*
 * Connects SupplierRechargeActivity's click and text handlers to its views. The back and remark
 * buttons call onViewClicked through debouncing click listeners, and a TextWatcher forwards only
 * afterTextChanged. The views and the watcher are kept in fields so unbind can detach them.
 */
package com.belmero.czb.hd.supplier.activity.opr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierRechargeActivity_ViewBinding implements Unbinder {
  private SupplierRechargeActivity target;

  private View backButton;

  private View remarkButton;

  private View amountInput;

  private TextWatcher amountInputTextWatcher;

  @UiThread
  public SupplierRechargeActivity_ViewBinding(final SupplierRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this ID; the string names the method
    // that needs the view.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkButton, "method 'onViewClicked'");
    remarkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amount_input, "method 'afterTextChanged'");
    amountInput = view;
    // beforeTextChanged and onTextChanged are left empty because only the after-change callback is
    // bound.
    amountInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(amountInputTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound marker, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButton.setOnClickListener(null);
    backButton = null;
    remarkButton.setOnClickListener(null);
    remarkButton = null;
    ((TextView) amountInput).removeTextChangedListener(amountInputTextWatcher);
    amountInputTextWatcher = null;
    amountInput = null;
  }
}
