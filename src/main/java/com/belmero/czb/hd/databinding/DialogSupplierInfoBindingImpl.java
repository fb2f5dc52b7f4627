/*
 * Builds the supplier info binding in two steps: mapBindings collects the root and eleven id views
 * into a 12-slot array, then the private constructor casts each slot to the type the base class
 * expects. With no variables and no includes, its binding work comes down to the mDirtyFlags bit
 * that invalidateAll sets and executeBindings clears.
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
 * Binds dialog_supplier_info.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogSupplierInfoBindingImpl extends DialogSupplierInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no include tags in this layout, so mapBindings has no nested bindings to create.
    sIncludes = null;
    // Each id maps to a slot, and the constructor's cast for that slot must match the view's
    // class; for example, slot 4 is cast to CheckBox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_edit, 1);
    sViewsWithIds.put(R.id.address_edit, 2);
    sViewsWithIds.put(R.id.bank_label, 3);
    sViewsWithIds.put(R.id.check_box, 4);
    sViewsWithIds.put(R.id.contact_label, 5);
    sViewsWithIds.put(R.id.email_edit, 6);
    sViewsWithIds.put(R.id.name_edit, 7);
    sViewsWithIds.put(R.id.phone_edit, 8);
    sViewsWithIds.put(R.id.remark_edit, 9);
    sViewsWithIds.put(R.id.tax_edit, 10);
    sViewsWithIds.put(R.id.title_label, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSupplierInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root slot 0 plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogSupplierInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange reports no change.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass after inflation.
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
    // No local fields are registered, so there is nothing to mark dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only the flag reset remains, since the layout has no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
