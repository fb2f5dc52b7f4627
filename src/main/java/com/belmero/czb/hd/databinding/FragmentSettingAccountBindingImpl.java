/*
 * Builds the account layout's binding from a root LinearLayout. mapBindings fills an eleven-slot
 * array, with the root in slot 0 and the ten id-mapped views in slots 1 to 10. The private
 * constructor casts each slot to its field's type and passes them on in slot order. No variables
 * or observed fields exist, so the dirty flag only records a pending rebind: invalidateAll sets it
 * and executeBindings clears it.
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
 * Binds fragment_setting_account.xml: the root takes slot 0, the views found by id the rest.
 */
public class FragmentSettingAccountBindingImpl extends FragmentSettingAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address_text, 1);
    sViewsWithIds.put(R.id.auto_login_switch, 2);
    sViewsWithIds.put(R.id.change_account_switch, 3);
    sViewsWithIds.put(R.id.invite_state_text, 4);
    sViewsWithIds.put(R.id.msg_count_text, 5);
    // Slot 6 is cast to plain View, so this id may name a view of any class.
    sViewsWithIds.put(R.id.owner_only_view, 6);
    sViewsWithIds.put(R.id.phone_text, 7);
    sViewsWithIds.put(R.id.register_date_text, 8);
    sViewsWithIds.put(R.id.tenant_name_text, 9);
    sViewsWithIds.put(R.id.username_text, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentSettingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus ten ids; the count must cover the highest slot, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSettingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag mapBindings used to find the root. setRootTag then stores this binding
    // on the root so DataBindingUtil.getBinding(root) returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // No observable objects are registered, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
