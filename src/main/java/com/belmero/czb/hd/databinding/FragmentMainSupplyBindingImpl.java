/*
 * Builds the supply layout's binding. mapBindings walks the inflated hierarchy and fills a
 * fourteen-slot array, with the root LinearLayout in slot 0 and the views listed by id in slots 1
 * to 13. The private constructor casts each slot and hands it to the base class in field order,
 * then tags the root and marks everything dirty. There are no variables or observable fields, so
 * the dirty flag only records whether executeBindings still has to run.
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
 * Binds fragment_main_supply.xml: the root takes slot 0, the views found by id the rest.
 */
public class FragmentMainSupplyBindingImpl extends FragmentMainSupplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnInsertDate, 1);
    sViewsWithIds.put(R.id.cc, 2);
    sViewsWithIds.put(R.id.insert_date, 3);
    sViewsWithIds.put(R.id.last, 4);
    sViewsWithIds.put(R.id.mobile_phone, 5);
    sViewsWithIds.put(R.id.pc, 6);
    sViewsWithIds.put(R.id.plate_no, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
    // The view with the btn_cancel id lands in slot 9, which the constructor passes as the submit
    // field.
    sViewsWithIds.put(R.id.btn_cancel, 9);
    sViewsWithIds.put(R.id.summary, 10);
    sViewsWithIds.put(R.id.tc, 11);
    sViewsWithIds.put(R.id.tm, 12);
    // cbInsertState sits in the last slot, 13, yet it is the second view argument below, because
    // arguments follow the base class's field order.
    sViewsWithIds.put(R.id.cbInsertState, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentMainSupplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root slot plus the thirteen mapped ids; the count must cover the highest slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentMainSupplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[4]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag that marked the root for mapBindings. setRootTag then stores this
    // binding on the root so DataBindingUtil.getBinding(root) can return it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
