/*
 * Wires the settlement screen's views to the activity. Three buttons get click listeners, and the
 * two amount fields each get a focus listener and a text watcher that forwards only
 * afterTextChanged. Views and watchers are kept in fields so that unbind can undo each
 * registration on the same objects and drop every reference. A second unbind throws.
 */
package com.belmero.czb.hd.supplier.activity.opr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierSettlementActivity_ViewBinding implements Unbinder {

  private SupplierSettlementActivity target;

  private View returnView;

  private View choiceDateView;

  private View supplyRemarkView;

  private View settlementBalanceView;

  private TextWatcher settlementBalanceTextWatcher;

  private View settlementWipeView;

  private TextWatcher settlementWipeTextWatcher;

  @UiThread
  public SupplierSettlementActivity_ViewBinding(SupplierSettlementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the described method when the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new SettlementReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_choice_date, "method 'onViewClicked'");
    choiceDateView = view;
    view.setOnClickListener(new SettlementChoiceDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_supply_remark, "method 'onViewClicked'");
    supplyRemarkView = view;
    view.setOnClickListener(new SettlementSupplyRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_settlement_balance, "method 'onFocusChanged' and method 'afterTextChanged'");
    settlementBalanceView = view;
    view.setOnFocusChangeListener(new SettlementSettlementBalanceFocusListener(this, target));
    // The watcher is stored so unbind can remove this exact instance; only the after-change
    // callback reaches the activity.
    settlementBalanceTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(settlementBalanceTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_settlement_wipe, "method 'onFocusChanged' and method 'afterDiscountChanged'");
    settlementWipeView = view;
    view.setOnFocusChangeListener(new SettlementSettlementWipeFocusListener(this, target));
    // Its only callback drives the wipe cap, which in turn rewrites the payment field and fires
    // the watcher above.
    settlementWipeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterDiscountChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(settlementWipeTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings already released, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    returnView.setOnClickListener(null);
    returnView = null;
    choiceDateView.setOnClickListener(null);
    choiceDateView = null;
    supplyRemarkView.setOnClickListener(null);
    supplyRemarkView = null;
    settlementBalanceView.setOnFocusChangeListener(null);
    ((TextView) settlementBalanceView).removeTextChangedListener(settlementBalanceTextWatcher);
    settlementBalanceTextWatcher = null;
    settlementBalanceView = null;
    settlementWipeView.setOnFocusChangeListener(null);
    ((TextView) settlementWipeView).removeTextChangedListener(settlementWipeTextWatcher);
    settlementWipeTextWatcher = null;
    settlementWipeView = null;
  }
}
