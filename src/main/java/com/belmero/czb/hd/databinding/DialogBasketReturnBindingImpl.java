/*
 * The inflated dialog_basket_return tree is mapped into sixteen slots: the root LinearLayout at 0
 * and fifteen views, matched by id, at 1 to 15. Each view is cast into the parent's typed field.
 * With no includes and no observed fields, the one dirty bit 0x1 records only that a rebind was
 * requested: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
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
 * Binds dialog_basket_return.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogBasketReturnBindingImpl extends DialogBasketReturnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so every slot after the root comes from the id table below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Unlike dialog_basket, count_text_view takes slot 1 and return_money_text_view takes 10; the
    // constructor's casts follow these numbers.
    sViewsWithIds.put(R.id.count_text_view, 1);
    sViewsWithIds.put(R.id.discount_check_box, 2);
    sViewsWithIds.put(R.id.freight_check_box, 3);
    sViewsWithIds.put(R.id.k, 4);
    sViewsWithIds.put(R.id.l, 5);
    sViewsWithIds.put(R.id.package_check_box, 6);
    sViewsWithIds.put(R.id.price_edit_text, 7);
    sViewsWithIds.put(R.id.print_check_box, 8);
    sViewsWithIds.put(R.id.quantity_edit_text, 9);
    sViewsWithIds.put(R.id.return_money_text_view, 10);
    sViewsWithIds.put(R.id.summary_container, 11);
    sViewsWithIds.put(R.id.tax_check_box, 12);
    sViewsWithIds.put(R.id.title_view, 13);
    sViewsWithIds.put(R.id.total_text_view, 14);
    sViewsWithIds.put(R.id.urgent_check_box, 15);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogBasketReturnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 covers the root plus fifteen ids, so slot 15, urgent_check_box, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DialogBasketReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields. A cast throws ClassCastException if the layout puts a view of another
    // type at that slot.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.CheckBox) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.CheckBox) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's plain tag; setRootTag then stores this binding on the root under a separate
    // key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the initial -1L, which has all bits set, with the single bit that executeBindings
      // clears.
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
    // Nothing is registered, so notifications never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view is written, so a rebind does nothing beyond this reset under the lock.
      mDirtyFlags = 0;
    }
  }
}
