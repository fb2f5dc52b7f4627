/*
 * Builds the checkout binding for a layout with a LinearLayout root and keeps a dirty flag for
 * rebinding. The public constructor has mapBindings fill a 26-slot array, placing each view found
 * by id at its slot from sViewsWithIds. The private constructor casts slots 1 to 25 to the types
 * the superclass expects, keeps slot 0 as the root and calls invalidateAll. executeBindings later
 * clears the flag, and hasPendingBindings reads it, both under the instance lock.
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
 * Binds activity_sale_submit.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySaleSubmitBindingImpl extends ActivitySaleSubmitBinding {

  /**
   * Null because the layout has no include layouts and so no child bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its array slot, and the slot is also the argument position in the
    // superclass constructor. For example, R.id.btnRemark is slot 1 and becomes btnMlAll;
    // R.id.check_box4 is slot 3 and becomes cbWzf.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnRemark, 1);
    sViewsWithIds.put(R.id.cb_sz, 2);
    sViewsWithIds.put(R.id.check_box4, 3);
    sViewsWithIds.put(R.id.cb_xj, 4);
    sViewsWithIds.put(R.id.check_box3, 5);
    sViewsWithIds.put(R.id.check_box1, 6);
    // Slot 7 is cast to ClearEditText and becomes etDg, so the view with this id must be a
    // ClearEditText in the layout.
    sViewsWithIds.put(R.id.btnSubmit, 7);
    sViewsWithIds.put(R.id.etYGMoney, 8);
    sViewsWithIds.put(R.id.et_pay_money1, 9);
    sViewsWithIds.put(R.id.et_pay_money2, 10);
    sViewsWithIds.put(R.id.keyboard_view, 11);
    // Slot 12 becomes layoutBasket and slot 13 (tv_discount) becomes layoutHyzc, both cast to
    // TextView.
    sViewsWithIds.put(R.id.toggle_basket, 12);
    sViewsWithIds.put(R.id.tv_discount, 13);
    sViewsWithIds.put(R.id.layout_ml_panel, 14);
    sViewsWithIds.put(R.id.layout_pay2, 15);
    sViewsWithIds.put(R.id.tv_dg_label, 16);
    sViewsWithIds.put(R.id.tv_erase, 17);
    sViewsWithIds.put(R.id.tv_extra_desc, 18);
    sViewsWithIds.put(R.id.tv_goods_money, 19);
    sViewsWithIds.put(R.id.tv_ml_type, 20);
    sViewsWithIds.put(R.id.tv_pay_mode1, 21);
    sViewsWithIds.put(R.id.tv_pay_mode2, 22);
    sViewsWithIds.put(R.id.tv_pay_mode_title, 23);
    sViewsWithIds.put(R.id.tv_payable_money, 24);
    // Slot 25 is the highest index, which is why the array holds 26 entries; it becomes tvRemark.
    sViewsWithIds.put(R.id.btnExtraYGMoney, 25);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Non-zero means a rebind is pending. The constructor sets it to 1 through invalidateAll, and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivitySaleSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: the root in slot 0 plus the 25 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivitySaleSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observed fields. Casts run in slot order, so a view whose class differs
    // from its cast, such as a non-CheckBox at slot 2, fails construction with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        );
    // Slot 0 is the root and must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the requested rebind never sees a half-built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every access to mDirtyFlags here takes this instance's lock, so this write and the reset
      // in executeBindings cannot interleave.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value, including the initial -1, reports pending bindings.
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
    // With no observed fields, nothing reported here causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all there is to do, since no view has a bound expression.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
