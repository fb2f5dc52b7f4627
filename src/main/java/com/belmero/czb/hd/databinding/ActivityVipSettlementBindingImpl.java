/*
 * Builds the settlement binding. mapBindings fills a twelve-slot array from the inflated root, the
 * private constructor casts slots 1 to 11 into the base fields, and invalidateAll schedules the
 * first rebind. mDirtyFlags, read and written under the instance lock, is the only shared state.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No variables or observed fields exist, so a rebind changes no view.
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
 * Binds activity_vip_settlement.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivityVipSettlementBindingImpl extends ActivityVipSettlementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The field names differ from the ids: et_clear_currency becomes etDiscount and et_settlement
    // becomes etMoney. When tracing a view back to the layout, search by id.
    sViewsWithIds.put(R.id.et_clear_currency, 1);
    sViewsWithIds.put(R.id.et_settlement, 2);
    sViewsWithIds.put(R.id.notice_text, 3);
    sViewsWithIds.put(R.id.rg_pay_type, 4);
    sViewsWithIds.put(R.id.tv_amount, 5);
    sViewsWithIds.put(R.id.tv_arrears_num, 6);
    sViewsWithIds.put(R.id.tv_begin_debt, 7);
    sViewsWithIds.put(R.id.tv_date, 8);
    sViewsWithIds.put(R.id.tv_pay_type, 9);
    sViewsWithIds.put(R.id.txt_remark, 10);
    sViewsWithIds.put(R.id.view_keyboard, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityVipSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 12 is the root plus the eleven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityVipSettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RadioGroup) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has put the root in slot 0.
    this.mboundView0.setTag(null);
    // Tags the root view with this binding so the binding can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released, with the dirty bit already visible.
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

  /**
   * Accepts any id by returning true, and keeps nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever reaches the dirty flag.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resets the flag only. No view values are set because nothing is bound.
      mDirtyFlags = 0;
    }
  }
}
