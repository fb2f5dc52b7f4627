/*
 * Builds the settlement-doc-net binding. mapBindings fills an eleven-slot array from the root, and
 * the private constructor casts slots 1 to 10 into the base fields, using plain View for slots 1
 * and 5. invalidateAll then schedules the first rebind. The dirty flag is the single piece of
 * state shared by invalidateAll, hasPendingBindings and executeBindings, each of which uses it
 * under the instance lock. With no variables or observed fields, a rebind only clears the flag.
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
 * Binds activity_vip_settlement_doc_net.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivityVipSettlementDocNetBindingImpl extends ActivityVipSettlementDocNetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here fix the argument order in the private constructor. Adding an id means
    // growing the slot count passed to mapBindings as well.
    sViewsWithIds.put(R.id.date_range_view, 1);
    sViewsWithIds.put(R.id.view_input_date_end, 2);
    sViewsWithIds.put(R.id.view_input_date_start, 3);
    sViewsWithIds.put(R.id.i_empt, 4);
    sViewsWithIds.put(R.id.filter_view, 5);
    sViewsWithIds.put(R.id.g_docType, 6);
    sViewsWithIds.put(R.id.title_tv, 7);
    sViewsWithIds.put(R.id.pay_money_tv, 8);
    sViewsWithIds.put(R.id.record_count_tv, 9);
    sViewsWithIds.put(R.id.discount_money_tv, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityVipSettlementDocNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 11 is the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityVipSettlementDocNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has put the root in slot 0.
    this.mboundView0.setTag(null);
    // Tags the root view with this binding so it can be retrieved from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Requested once the lock is released and the flag is already set.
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
   * Returns true for every id and stores no value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag reset is the whole rebind, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
