/*
 * Turns the inflated activity_supply_submit view tree into a typed binding. The static id table
 * tells mapBindings which slot each view fills. The private constructor casts the slots into the
 * base-class fields in order. The dirty-flag methods only schedule and clear empty passes, because
 * the layout has no includes, no variables and no observed fields. Views are filled once at
 * construction and never rebound.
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
 * Binds activity_supply_submit.xml: the root takes slot 0, the views found by id the rest. The
 * views that the _ViewBinding classes find by number (toggle_basket, etYGMoney, btnExtraYGMoney)
 * are the ones bound here as secondTextView, inputEditText and thirdTextView.
 */
public class ActivitySupplySubmitBindingImpl extends ActivitySupplySubmitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no includes, mapBindings is given null and only fills the root and the ids listed
    // below.
    sIncludes = null;
    // Twenty-one ids take slots 1–21 and the root takes 0. That makes the 22 passed to
    // mapBindings, and any new id must raise it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fifth_text_view, 1);
    sViewsWithIds.put(R.id.fifth_constraint_layout, 2);
    sViewsWithIds.put(R.id.key_board_view, 3);
    sViewsWithIds.put(R.id.sixth_text_view2, 4);
    sViewsWithIds.put(R.id.eighth_text_view2, 5);
    sViewsWithIds.put(R.id.second_edit_text, 6);
    sViewsWithIds.put(R.id.toggle_basket, 7);
    sViewsWithIds.put(R.id.seventh_text_view2, 8);
    sViewsWithIds.put(R.id.fifth_check_box, 9);
    sViewsWithIds.put(R.id.first_check_box, 10);
    sViewsWithIds.put(R.id.fourth_check_box, 11);
    sViewsWithIds.put(R.id.second_check_box, 12);
    sViewsWithIds.put(R.id.third_check_box, 13);
    sViewsWithIds.put(R.id.first_edit_text, 14);
    // Slot 15 is cast to EditText and slot 16 to TextView. The layout views with these ids must be
    // of those types or their subclasses, or the constructor's cast fails.
    sViewsWithIds.put(R.id.etYGMoney, 15);
    sViewsWithIds.put(R.id.btnExtraYGMoney, 16);
    sViewsWithIds.put(R.id.tenth_text_view, 17);
    sViewsWithIds.put(R.id.ninth_text_view, 18);
    sViewsWithIds.put(R.id.seventh_text_view, 19);
    sViewsWithIds.put(R.id.sixth_text_view, 20);
    sViewsWithIds.put(R.id.eighth_text_view, 21);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit starts set, so a fresh binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  public ActivitySupplySubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 22-slot array, which the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivitySupplySubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, so onFieldChange never runs for a real field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[9]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[10]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[11]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[12]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[13]
        , (android.widget.EditText) bindings[14]
        , (android.widget.EditText) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag only served to place it in slot 0 and is cleared now.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This schedules one pass, which only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because no variable or field has a bit of its own.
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
    // No fields are observed, so every change report is declined and none schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate. Clearing the flags is what makes hasPendingBindings
    // return false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
