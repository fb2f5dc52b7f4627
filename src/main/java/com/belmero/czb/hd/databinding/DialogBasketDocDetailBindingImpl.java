/*
 * Maps dialog_basket_doc_detail into ten slots, casts the ones the parent needs, and registers the
 * included loading-or-error binding as local field 0. invalidateAll, onFieldChange and
 * executeBindings share the dirty bits: 0x2 marks a full rebind request, and 0x1 marks a change
 * reported by the included binding. A rebind clears the bits and runs the included binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to that
 * binding.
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
 * Binds dialog_basket_doc_detail.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class DialogBasketDocDetailBindingImpl extends DialogBasketDocDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Entry 0, the root, contains layout_loading_or_error, whose binding is placed in slot 4.
    sIncludes.setIncludes(0,
        new String[] {"layout_loading_or_error"},
        new int[] {4},
        new int[] {R.layout.layout_loading_or_error});
    // Ids map to slots 3, 5, 6, 7 and 9; with the root at 0 and the include at 4, slots 1, 2 and 8
    // are not passed to any field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_list, 3);
    sViewsWithIds.put(R.id.modify_view, 5);
    sViewsWithIds.put(R.id.print_view, 6);
    sViewsWithIds.put(R.id.reject_view, 7);
    sViewsWithIds.put(R.id.status_text, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogBasketDocDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, so the highest index used, 9, fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogBasketDocDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed field: the included binding taken from slot 4.
    super(bindingComponent, root, 1
        
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the included binding local field 0, so its notifications reach onFieldChange and its
    // rebinds nest under this one.
    setContainedBinding(this.loadingBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any 0x1 bit, because a full request already covers a change in the included
      // binding.
      mDirtyFlags = 0x2L;
    }
    // Marks the included binding dirty too, so its views refresh in the same rebind.
    loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work left in the included binding keeps this one reported as pending, even when this
    // object's bits are 0.
    if (loadingBinding.hasPendingBindings()) {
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
    // Passes the owner down, so the included binding observes with the same lifecycle owner.
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            // Field id 0 stands for any change in the included binding; returning true makes the
            // base class schedule a rebind.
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
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings right after this object's bits are cleared.
    executeBindingsOn(loadingBinding);
  }
}
