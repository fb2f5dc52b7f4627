/*
 * Turns the settlement layout into a ten-entry slot array through mapBindings, casts slots 1 to 9
 * into the nine base fields and tags the root with this binding. The layout declares no variables
 * and observes nothing, so the dirty-flag cycle only records whether executeBindings is still due
 * and never writes to a view.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds activity_supplier_settlement.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySupplierSettlementBindingImpl extends ActivitySupplierSettlementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_settlement_balance, 1);
    sViewsWithIds.put(R.id.et_settlement_wipe, 2);
    sViewsWithIds.put(R.id.keyboard_view, 3);
    sViewsWithIds.put(R.id.rg_pay_mode, 4);
    sViewsWithIds.put(R.id.tv_balance, 5);
    // The ids at slots 6 and 9 differ from their field names: slot 6 becomes tvDate and slot 9
    // becomes tvRemark. Both are cast to TextView, so the layout views at these ids must be
    // TextViews or subclasses.
    sViewsWithIds.put(R.id.btn_choice_date, 6);
    sViewsWithIds.put(R.id.tv_not_cleared_tip, 7);
    sViewsWithIds.put(R.id.tv_pay_mode, 8);
    sViewsWithIds.put(R.id.btn_supply_remark, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySupplierSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten is the root slot plus slots 1 to 9; the array size has to cover the highest slot used in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySupplierSettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[3]
        , (android.widget.RadioGroup) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing under the lock pairs with hasPendingBindings, which reads the flag under the same
      // monitor.
      mDirtyFlags = 0;
    }
  }
}
