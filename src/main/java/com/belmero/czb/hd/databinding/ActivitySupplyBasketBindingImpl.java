/*
 * Turns the inflated activity_supply_basket view tree into a typed binding. The static tables tell
 * mapBindings which array slot each view id and the included header layout fill. The private
 * constructor then casts those slots into the base-class fields. The dirty-flag methods keep the
 * included header binding in step with this one. The layout binds no expressions of its own, so a
 * rebind only clears flags and runs the header's pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to layoutHeader, and the header goes stale if that forwarding is
 * removed.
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
 * Binds activity_supply_basket.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivitySupplyBasketBindingImpl extends ActivitySupplyBasketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 17 slots are the root in 0, the header include in 6 and the fifteen id'd views in 1–5
    // and 7–16. This count must equal the size passed to mapBindings and must grow with any new
    // slot.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The include hangs under slot 0 (the root), is named item_basket_header, fills slot 6 and is
    // inflated from R.layout.item_basket_header. Slot 6 is the one the constructor casts to
    // ItemBasketHeaderBinding.
    sIncludes.setIncludes(0,
        new String[] {"item_basket_header"},
        new int[] {6},
        new int[] {R.layout.item_basket_header});
    sViewsWithIds = new SparseIntArray();
    // Each value is the bindings-array index the constructor reads for that view. Changing one
    // without moving the matching cast puts the wrong view in a field, or fails the cast if the
    // types differ.
    sViewsWithIds.put(R.id.btn_add_basket, 1);
    sViewsWithIds.put(R.id.btn_submit, 2);
    sViewsWithIds.put(R.id.cb_insert_state, 3);
    sViewsWithIds.put(R.id.ctb_normal, 4);
    sViewsWithIds.put(R.id.ctb_suspense, 5);
    sViewsWithIds.put(R.id.ll_total, 7);
    sViewsWithIds.put(R.id.rg_opr_type, 8);
    sViewsWithIds.put(R.id.rv_basket, 9);
    sViewsWithIds.put(R.id.tvDate, 10);
    sViewsWithIds.put(R.id.tv_insert_date, 11);
    sViewsWithIds.put(R.id.tv_pay_mode, 12);
    sViewsWithIds.put(R.id.tv_remark, 13);
    sViewsWithIds.put(R.id.tv_supplier, 14);
    sViewsWithIds.put(R.id.tv_total_count, 15);
    sViewsWithIds.put(R.id.tv_total_money, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit starts set, so hasPendingBindings reports true even before invalidateAll runs. Bit 0
   * is set by a header change and bit 1 by invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivitySupplyBasketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 17-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySupplyBasketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed slot, which onFieldChange sees as localFieldId
    // 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (com.belmero.czb.hd.databinding.ItemBasketHeaderBinding) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RadioGroup) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag was only needed for mapBindings to place it in slot 0, so it is cleared once
    // the slot is filled.
    this.mboundView0.setTag(null);
    // Registering the header as a contained binding ties its pass to this binding's pass.
    setContainedBinding(this.layoutHeader);
    setRootTag(root);
    // Marking everything dirty schedules the first pass, so the header is bound without an
    // explicit executePendingBindings call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 rather than or-ing drops bit 0, because a full invalidate already covers a
      // header change.
      mDirtyFlags = 0x2L;
    }
    // The header keeps its own dirty flags; without this call its next pass would find nothing to
    // do.
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean root with a dirty header still reports pending work.
    if (layoutHeader.hasPendingBindings()) {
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
    // Both bindings end up with one lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        // Only field id 0 sets bit 0. Any other id returns false and requests no rebind here.
        if (fieldId == 0) {
          synchronized (this) {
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
      // Flags are cleared under the lock before the header runs. A change that arrives during
      // executeBindingsOn therefore sets fresh bits and gets its own pass.
      mDirtyFlags = 0;
    }
    // The header's pending bindings are the only work this pass does.
    executeBindingsOn(layoutHeader);
  }
}
