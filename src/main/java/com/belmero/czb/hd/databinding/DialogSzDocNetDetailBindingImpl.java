/*
 * Fills the sz document detail binding from a 12-slot array. Slot 0 is the root, slot 2 the
 * included loading/error binding, and the other slots the ten TextViews mapped by id. The include
 * is observed as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own mDirtyFlags first, then pass through to the
 * include.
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
 * Binds dialog_sz_doc_net_detail.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class DialogSzDocNetDetailBindingImpl extends DialogSzDocNetDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 slots: root at 0, btn_anti at 1, the include at 2 and ids at 3 to 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Parent index 0 places the include directly under the root; its binding goes to slot 2, which
    // the constructor casts to LayoutLoadingOrErrorBinding.
    sIncludes.setIncludes(0,
        new String[] {"layout_loading_or_error"},
        new int[] {2},
        new int[] {R.layout.layout_loading_or_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_anti, 1);
    sViewsWithIds.put(R.id.tv_creator, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.tv_money, 6);
    sViewsWithIds.put(R.id.tv_pay_mode, 7);
    sViewsWithIds.put(R.id.tv_sz_code, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_type_name, 10);
    sViewsWithIds.put(R.id.tv_void, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSzDocNetDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogSzDocNetDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1: the state layout binding is watched as field 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included binding so that its rebind requests run through this binding.
    setContainedBinding(this.stateLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidation; 0x1 stays free for changes reported through onFieldChange.
      mDirtyFlags = 0x2L;
    }
    // Without this, the included layout's views would not be refreshed.
    stateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding's pending work counts here, because executeBindings runs it.
    if (stateLayout.hasPendingBindings()) {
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
    // Keeps the included layout's observers on the same lifecycle owner as this binding.
    stateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            // Any change from the state layout sets bit 0x1, and returning true schedules a
            // rebind.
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
      // The flags are cleared under the lock first, so a change during the pass sets a new bit and
      // is bound in a later pass.
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings within this pass.
    executeBindingsOn(stateLayout);
  }
}
