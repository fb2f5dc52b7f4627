/*
 * Builds the settlement detail binding in two steps: mapBindings walks the inflated view tree once
 * into an 18-slot array, then the private constructor casts each slot and hands it to the base
 * class. Slot 0 is the root LinearLayout, slot 8 is the included loading layout's binding and the
 * rest are the views listed by id. The layout has no variables, so its binding work is dirty-flag
 * bookkeeping plus forwarding to the included binding. mDirtyFlags is the shared state:
 * invalidateAll sets it, onFieldChange adds to it and executeBindings clears it.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmero.czb.hd.R;

/**
 * Binds dialog_settlement_doc_net_detail.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class DialogSettlementDocNetDetailBindingImpl extends DialogSettlementDocNetDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 18 is the slot count: root at 0, ids at 1 to 7 and 9 to 17, and the include at 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Parent index 0 puts the include directly under the root; its binding is stored in slot 8.
    sIncludes.setIncludes(0,
        new String[] {"layout_loading_or_error"},
        new int[] {8},
        new int[] {R.layout.layout_loading_or_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_layout, 1);
    sViewsWithIds.put(R.id.code_tv, 2);
    sViewsWithIds.put(R.id.date_tv, 3);
    sViewsWithIds.put(R.id.desc_tv, 4);
    sViewsWithIds.put(R.id.discount_money_tv, 5);
    sViewsWithIds.put(R.id.discount_tv, 6);
    sViewsWithIds.put(R.id.employee_tv, 7);
    sViewsWithIds.put(R.id.money_tv, 9);
    sViewsWithIds.put(R.id.pay_mode_tv, 10);
    sViewsWithIds.put(R.id.reject_tv, 11);
    sViewsWithIds.put(R.id.rejected_tv, 12);
    sViewsWithIds.put(R.id.remark_tv, 13);
    sViewsWithIds.put(R.id.supplier_tv, 14);
    sViewsWithIds.put(R.id.title_tv, 15);
    sViewsWithIds.put(R.id.vip_tv, 16);
    sViewsWithIds.put(R.id.void_button, 17);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSettlementDocNetDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is given the slot count and both tables; the constructor below relies on slot i
    // holding the type it casts to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private DialogSettlementDocNetDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means the included loading binding is observed as local field 0,
    // which onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root after mapping; setRootTag below then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    // Links the included binding to this one so that its rebind requests are handled through this
    // binding.
    setContainedBinding(this.loadingLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means everything is invalid; bit 0x1 is left for changes reported by the included
      // binding, so the two do not collide.
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, or its own views would not be refreshed by this
    // call.
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, because executeBindings runs it.
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            // A change on the include sets bit 0x1, and returning true schedules a rebind.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared under the lock before binding, so a change that arrives during the
      // pass sets a fresh bit and triggers another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(loadingLayout);
  }
}
