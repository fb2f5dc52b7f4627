/*
 * Builds a DialogVipInfoBinding from an inflated root. It maps view ids to array slots, casts each
 * slot to its view type and hands the views to the parent constructor. The layout declares no
 * variables, so the binding's only state is a dirty flag. Construction calls invalidateAll, which
 * sets the flag and queues a rebind. executeBindings later clears the flag without touching any
 * view.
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
 * Binds dialog_vip_info.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogVipInfoBindingImpl extends DialogVipInfoBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to the slot mapBindings fills. For example, the view with id birthday_edit
    // lands in slot 2, is cast to EditText and becomes birthdayEdit.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addressEdit, 1);
    sViewsWithIds.put(R.id.birthday_edit, 2);
    sViewsWithIds.put(R.id.birthday_label, 3);
    sViewsWithIds.put(R.id.email_edit, 4);
    sViewsWithIds.put(R.id.extraEdit, 5);
    sViewsWithIds.put(R.id.female_check_box, 6);
    sViewsWithIds.put(R.id.gender_label, 7);
    sViewsWithIds.put(R.id.male_check_box, 8);
    sViewsWithIds.put(R.id.name_edit, 9);
    sViewsWithIds.put(R.id.note_edit, 10);
    sViewsWithIds.put(R.id.note_label, 11);
    sViewsWithIds.put(R.id.phone_edit, 12);
    sViewsWithIds.put(R.id.remark_edit, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public DialogVipInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 14 is slot 0 for the root plus slots 1 to 13 from sViewsWithIds. A smaller size
    // would leave no room for the highest slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogVipInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[13]
        );
    // The root must be a LinearLayout; any other root type fails this cast during construction.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Sets the flag and queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0, the single flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; the rebind is queued, not run here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, including the initial -1 and 0x1.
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
