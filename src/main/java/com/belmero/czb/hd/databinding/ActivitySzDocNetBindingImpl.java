/*
 * Turns the inflated activity_sz_doc_net view tree into the typed fields of
 * ActivitySzDocNetBinding and keeps one included header binding in step with it. The static tables
 * tell mapBindings where each view goes. The constructor casts the resulting slots into the
 * parent's fields, links the header as a contained binding and schedules a first bind.
 * mDirtyFlags, guarded by synchronized(this), holds the pending state: invalidateAll and
 * onFieldChange set bits, hasPendingBindings reads them along with the header's state, and
 * executeBindings clears them and then rebinds the header.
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
 * Binds activity_sz_doc_net.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivitySzDocNetBindingImpl extends ActivitySzDocNetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 8 equals the slot count given to mapBindings. Include index 0 is the root, and its
    // single include puts the header binding into slot 3, which the constructor casts to
    // ItemSzDocHeaderBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"item_sz_doc_header"},
        new int[] {3},
        new int[] {R.layout.item_sz_doc_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancelButton, 1);
    sViewsWithIds.put(R.id.confirmButton, 2);
    sViewsWithIds.put(R.id.price_text, 4);
    sViewsWithIds.put(R.id.quantity_text, 5);
    sViewsWithIds.put(R.id.searchInput, 6);
    sViewsWithIds.put(R.id.summary_text, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 means the header reported a change and 0x2 means a full invalidation. The initial -1
   * is overwritten by invalidateAll before the constructor returns.
   */
  private long mDirtyFlags = -1L;

  public ActivitySzDocNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySzDocNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.belmero.czb.hd.databinding.ItemSzDocHeaderBinding) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Routes the header's rebind requests through this binding, so executeBindings here drives
    // both.
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, because executeBindings forwards to it.
    if (header.hasPendingBindings()) {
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
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        // Only local field 0, the header, is watched. For example, a call with fieldId 5 returns
        // false and leaves the mask unchanged, while fieldId 0 adds 0x1 and returns true so a
        // rebind is requested.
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
}
