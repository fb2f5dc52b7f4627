/*
 * Builds the sqzd binding, whose eight slots hold the root at 0, the included header binding at 2
 * and views found by id at 1 and 3 to 7. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the same call on to bottomLayout, which keeps parent and child in
 * step. mDirtyFlags uses bit 0x2 for a full invalidation and bit 0x1 for a change reported on
 * local field 0, and executeBindings clears both.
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
 * Binds activity_vip_sqzd.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivityVipSqzdBindingImpl extends ActivityVipSqzdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table is sized to the eight slots. Passing index 0 to setIncludes says the
    // include sits under the root, and its binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"item_vip_sqzd_header"},
        new int[] {2},
        new int[] {R.layout.item_vip_sqzd_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_balance_tv, 1);
    // Index 2 is absent from the id table because the included binding takes that slot.
    sViewsWithIds.put(R.id.vip_name_tv, 3);
    sViewsWithIds.put(R.id.qk_money_tv, 4);
    sViewsWithIds.put(R.id.sale_count_tv, 5);
    sViewsWithIds.put(R.id.record_count_tv, 6);
    sViewsWithIds.put(R.id.sale_weight_tv, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityVipSqzdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 8 is the root, one include and six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityVipSqzdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local field 0, which onFieldChange treats as the included
    // binding.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (com.belmero.czb.hd.databinding.ItemVipSqzdHeaderBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has placed the root in slot 0.
    this.mboundView0.setTag(null);
    // Makes this binding the container of bottomLayout, so rebind requests from the child are
    // routed through this binding.
    setContainedBinding(this.bottomLayout);
    // Tags the root view with this binding so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 marks a full invalidation and also drops any pending 0x1 from the included
      // binding.
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, so a full refresh reaches its views too.
    bottomLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts, so this method returns true while bottomLayout alone
    // still has a rebind to run.
    if (bottomLayout.hasPendingBindings()) {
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
    // Forwarded so the included binding observes the same lifecycle as this binding.
    bottomLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            // The OR keeps any full-invalidation bit already set: flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        // Any other field id from bottomLayout is not tracked and leaves the flags unchanged.
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The parent has no expressions of its own, so the only work after clearing its flags is
    // running the child's pending bindings.
    executeBindingsOn(bottomLayout);
  }
}
