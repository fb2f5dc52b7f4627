/*
 * Turns the product information dialog's inflated root into a binding. The public constructor has
 * mapBindings sort views into twenty-one slots by the id table, with the root first. The private
 * constructor casts slots 1 to 20 to the parent's typed fields, keeps slot 0 as the root
 * LinearLayout, records the binding on the root and requests a first rebind. Because the layout
 * binds no expressions, the rebind cycle only flips a dirty flag.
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
 * Binds dialog_product_info.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogProductInfoBindingImpl extends DialogProductInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The table maps each id to its slot, 1 to 20 in alphabetical id order. Slot 0 is left for the
    // root, which needs no entry.
    sViewsWithIds.put(R.id.barcode_clear_text, 1);
    sViewsWithIds.put(R.id.barcode_input, 2);
    sViewsWithIds.put(R.id.center_check_box, 3);
    sViewsWithIds.put(R.id.code_input, 4);
    sViewsWithIds.put(R.id.code_label, 5);
    sViewsWithIds.put(R.id.count_input, 6);
    sViewsWithIds.put(R.id.icon_image, 7);
    sViewsWithIds.put(R.id.name_clear_text, 8);
    sViewsWithIds.put(R.id.name_input, 9);
    sViewsWithIds.put(R.id.note_text, 10);
    sViewsWithIds.put(R.id.price_input, 11);
    sViewsWithIds.put(R.id.price_label, 12);
    sViewsWithIds.put(R.id.primary_center_radio_button, 13);
    sViewsWithIds.put(R.id.radio_group, 14);
    sViewsWithIds.put(R.id.remark_input, 15);
    sViewsWithIds.put(R.id.secondary_center_radio_button, 16);
    sViewsWithIds.put(R.id.subtitle_text, 17);
    sViewsWithIds.put(R.id.title_text, 18);
    sViewsWithIds.put(R.id.type_text, 19);
    sViewsWithIds.put(R.id.unit_text, 20);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-one is twenty ids plus the root, and the casts below index up to bindings[20].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private DialogProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 13 is cast to TextView and slot 14 to RadioGroup. If the layout's view at an id is of
    // another type, the cast throws during construction, before any field is usable.
    super(bindingComponent, root, 0
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RadioGroup) bindings[14]
        , (android.widget.EditText) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so DataBindingUtil.getBinding can find it from the
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting bit 0 makes hasPendingBindings true until executeBindings clears it, and
      // requestRebind arranges that run.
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
    // Nothing is written to views. The lock keeps this reset from interleaving with the write in
    // invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
