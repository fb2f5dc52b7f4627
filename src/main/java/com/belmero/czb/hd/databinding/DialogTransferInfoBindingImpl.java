/*
 * Maps dialog_transfer_info into its binding. The static id table sends each of ten view ids to
 * slots 1 through 10. mapBindings fills an eleven-slot array with the root in slot 0, and the
 * private constructor casts each slot into its field. With no variables and no included layouts,
 * the dirty flag only records that a first pass is pending, and executeBindings just clears it.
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
 * Binds dialog_transfer_info.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogTransferInfoBindingImpl extends DialogTransferInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers must match the bindings[] indexes in the constructor. Shifting one
    // without the other hands a view to the wrong field or throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.amount_edit, 1);
    sViewsWithIds.put(R.id.code_edit, 2);
    sViewsWithIds.put(R.id.hint_text, 3);
    sViewsWithIds.put(R.id.name_edit, 4);
    sViewsWithIds.put(R.id.note_edit, 5);
    sViewsWithIds.put(R.id.price_edit, 6);
    sViewsWithIds.put(R.id.quantity_edit, 7);
    sViewsWithIds.put(R.id.remark_edit, 8);
    sViewsWithIds.put(R.id.select_check_box, 9);
    sViewsWithIds.put(R.id.total_text, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogTransferInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus the ten id slots above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogTransferInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 0 local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the first pass pending and asks for a rebind; that pass only clears the flag.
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
      mDirtyFlags = 0;
    }
  }
}
