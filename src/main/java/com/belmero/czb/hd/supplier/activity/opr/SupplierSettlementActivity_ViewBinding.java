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

/**
 * Wires SupplierSettlementActivity's annotated click, focus and text handlers. Every view and
 * watcher is kept in a field so unbind can detach exactly those instances.
 */
public class SupplierSettlementActivity_ViewBinding implements Unbinder {

  private SupplierSettlementActivity target;

  private View view2131296426;

  private View view2131297452;

  private View view2131296524;

  private View view2131296971;

  private TextWatcher view2131296971TextWatcher;

  private View view2131296607;

  private TextWatcher view2131296607TextWatcher;

  @UiThread
  public SupplierSettlementActivity_ViewBinding(SupplierSettlementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new SettlementReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_choice_date, "method 'onViewClicked'");
    view2131297452 = view;
    view.setOnClickListener(new SettlementChoiceDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_supply_remark, "method 'onViewClicked'");
    view2131296524 = view;
    view.setOnClickListener(new SettlementSupplyRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_settlement_balance, "method 'onFocusChanged' and method 'afterTextChanged'");
    view2131296971 = view;
    view.setOnFocusChangeListener(new SettlementSettlementBalanceFocusListener(this, target));
    // Only afterTextChanged forwards to the activity. The other two callbacks are left empty.
    view2131296971TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296971TextWatcher);
    // Both edit fields share onFocusChanged but get separate text handlers.
    view = Utils.findRequiredView(source, R.id.et_settlement_wipe, "method 'onFocusChanged' and method 'afterTextChanged2'");
    view2131296607 = view;
    view.setOnFocusChangeListener(new SettlementSettlementWipeFocusListener(this, target));
    view2131296607TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged2(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296607TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296971.setOnFocusChangeListener(null);
    ((TextView) view2131296971).removeTextChangedListener(view2131296971TextWatcher);
    view2131296971TextWatcher = null;
    view2131296971 = null;
    view2131296607.setOnFocusChangeListener(null);
    ((TextView) view2131296607).removeTextChangedListener(view2131296607TextWatcher);
    view2131296607TextWatcher = null;
    view2131296607 = null;
  }
}
