/*
 * Builds the system-settings binding from an inflated root. A static table maps twenty-eight view
 * ids to slots 1 to 28; the public constructor has mapBindings fill a 29-slot array, and the
 * private one casts each slot to the type the parent expects at that position and keeps slot 0 as
 * the root LinearLayout. A single dirty flag is set by construction and invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings. No variables or observed fields exist, so a
 * rebind updates no view.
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
 * Binds fragment_setting_system.xml: the root takes slot 0, the views found by id the rest.
 */
public class FragmentSettingSystemBindingImpl extends FragmentSettingSystemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the parent's alphabetical parameter order; changing one here needs the
    // same change to the index read in the private constructor.
    sViewsWithIds.put(R.id.tv_allow_basket, 1);
    sViewsWithIds.put(R.id.tv_allow_dg, 2);
    sViewsWithIds.put(R.id.tv_allow_extra, 3);
    sViewsWithIds.put(R.id.tv_allow_free_price, 4);
    sViewsWithIds.put(R.id.tv_allow_hyzc, 5);
    sViewsWithIds.put(R.id.tv_allow_negative_inventory_switch, 6);
    sViewsWithIds.put(R.id.tv_allow_peel, 7);
    sViewsWithIds.put(R.id.tv_allow_ph, 8);
    sViewsWithIds.put(R.id.tv_allow_unpack, 9);
    sViewsWithIds.put(R.id.tv_allow_web_login_switch, 10);
    sViewsWithIds.put(R.id.tv_basket_permission, 11);
    sViewsWithIds.put(R.id.tv_dg_permission, 12);
    sViewsWithIds.put(R.id.tv_extra_name, 13);
    sViewsWithIds.put(R.id.tv_extra_permission, 14);
    sViewsWithIds.put(R.id.tv_hyzc_permission, 15);
    sViewsWithIds.put(R.id.tv_mlfs, 16);
    sViewsWithIds.put(R.id.tv_negative_prompt_switch, 17);
    sViewsWithIds.put(R.id.tv_peel_permission, 18);
    sViewsWithIds.put(R.id.tv_ph_permission, 19);
    sViewsWithIds.put(R.id.tv_send_msg_after_js_switch, 20);
    sViewsWithIds.put(R.id.tv_send_msg_after_sale_switch, 21);
    sViewsWithIds.put(R.id.tv_tip1, 22);
    sViewsWithIds.put(R.id.tv_tip2, 23);
    sViewsWithIds.put(R.id.tv_tip3, 24);
    sViewsWithIds.put(R.id.tv_tip4, 25);
    sViewsWithIds.put(R.id.tv_unpack_permission, 26);
    sViewsWithIds.put(R.id.tv_voice_enable_switch, 27);
    sViewsWithIds.put(R.id.tv_weight_unit, 28);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as dirty before the constructor's invalidateAll sets it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-nine slots: index 0 for the root, 1 to 28 for the id table's views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private FragmentSettingSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts alternate in blocks to match the parent: slots 1 to 10 CheckBox, 11 to 16 TextView, 17
    // CheckBox, 18 and 19 TextView, 20 and 21 CheckBox, 22 to 26 TextView, 27 CheckBox, 28
    // TextView. A layout view of another type makes the cast throw ClassCastException at
    // construction.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.CheckBox) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.CheckBox) bindings[20]
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.CheckBox) bindings[27]
        , (android.widget.TextView) bindings[28]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag, which mapBindings read to place it in slot 0; setRootTag then
    // attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the rebind it requests sees every field already set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The lock pairs with hasPendingBindings and executeBindings, which read and clear the same
      // flag.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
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
    // Clears the flag only; with nothing bound to data, no view is touched.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
