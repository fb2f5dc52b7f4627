/*
 * Builds the print-settings binding from an inflated root. A static table maps twenty-seven view
 * ids to slots 1 to 27; the public constructor has mapBindings fill a 28-slot array, and the
 * private one casts each slot to the type the parent's constructor expects at that position and
 * keeps slot 0 as the root LinearLayout. One dirty flag tracks rebinds: construction and
 * invalidateAll set it, executeBindings clears it, and hasPendingBindings reports it. With no
 * variables or observed fields, a rebind does no view work.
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
 * Binds fragment_setting_print.xml: the root takes slot 0, the views found by id the rest.
 */
public class FragmentSettingPrintBindingImpl extends FragmentSettingPrintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the parent's parameter order, so checkBox10 takes slot 4 and checkBox2 takes
    // slot 14; renumbering one entry means changing the matching index in the private constructor
    // too.
    sViewsWithIds.put(R.id.centerCheckBox1, 1);
    sViewsWithIds.put(R.id.centerCheckBox2, 2);
    sViewsWithIds.put(R.id.checkBox1, 3);
    sViewsWithIds.put(R.id.checkBox10, 4);
    sViewsWithIds.put(R.id.checkBox11, 5);
    sViewsWithIds.put(R.id.checkBox12, 6);
    sViewsWithIds.put(R.id.checkBox13, 7);
    sViewsWithIds.put(R.id.checkBox14, 8);
    sViewsWithIds.put(R.id.checkBox15, 9);
    sViewsWithIds.put(R.id.checkBox16, 10);
    sViewsWithIds.put(R.id.checkBox17, 11);
    sViewsWithIds.put(R.id.checkBox18, 12);
    sViewsWithIds.put(R.id.checkBox19, 13);
    sViewsWithIds.put(R.id.checkBox2, 14);
    sViewsWithIds.put(R.id.checkBox3, 15);
    sViewsWithIds.put(R.id.checkBox4, 16);
    sViewsWithIds.put(R.id.checkBox5, 17);
    sViewsWithIds.put(R.id.checkBox6, 18);
    sViewsWithIds.put(R.id.checkBox7, 19);
    sViewsWithIds.put(R.id.checkBox8, 20);
    sViewsWithIds.put(R.id.checkBox9, 21);
    sViewsWithIds.put(R.id.radioButton1, 22);
    sViewsWithIds.put(R.id.radioGroup1, 23);
    sViewsWithIds.put(R.id.radioGroup2, 24);
    sViewsWithIds.put(R.id.sunmiPrintLayout, 25);
    sViewsWithIds.put(R.id.textView1, 26);
    sViewsWithIds.put(R.id.textView2, 27);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as dirty even before the constructor's invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size is one more than the highest slot: slots 0 to 27 give 28. A smaller size would
    // leave no room for the last TextView's slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentSettingPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 matches onFieldChange never tracking an observable. Each cast must match
    // the type of the view in the layout, or construction throws ClassCastException; slots 1 to 21
    // are CheckBox, 22 RadioButton, 23 and 24 RadioGroup, 25 LinearLayout, 26 and 27 TextView.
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
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[12]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.CheckBox) bindings[16]
        , (android.widget.CheckBox) bindings[17]
        , (android.widget.CheckBox) bindings[18]
        , (android.widget.CheckBox) bindings[19]
        , (android.widget.CheckBox) bindings[20]
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.RadioButton) bindings[22]
        , (android.widget.RadioGroup) bindings[23]
        , (android.widget.RadioGroup) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag, which mapBindings read to place it in slot 0; setRootTag then
    // attaches this binding to the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field and tag is in place, so the rebind it requests sees a complete
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used because the layout has nothing else to track; the lock makes the
      // write visible to the other methods that take it.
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
    // Returning false tells the base class that no field change needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag only; no view is updated because nothing in the layout is bound to data.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
