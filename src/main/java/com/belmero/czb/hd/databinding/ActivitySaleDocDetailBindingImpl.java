/*
 * Binds a GridLayout-rooted detail layout that has twenty ids and one included loading-or-error
 * layout, and keeps that nested binding in step with its own. mapBindings walks the tree once into
 * a 22-slot array: slot 0 is the root, slot 7 the included binding, and the other slots the
 * id-bearing views. Invalidation, pending checks, the lifecycle owner and execution are each
 * passed on to loadingLayout. A change reported by loadingLayout arrives through onFieldChange as
 * local field 0.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmero.czb.hd.R;

/**
 * Binds activity_sale_doc_detail.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivitySaleDocDetailBindingImpl extends ActivitySaleDocDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 22 must equal the slot count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // Index 0 places the include under the root view, and its binding goes to slot 7, which is why
    // the id table skips 7.
    sIncludes.setIncludes(0,
        new String[] {"layout_loading_or_error"},
        new int[] {7},
        new int[] {R.layout.layout_loading_or_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.basket_tv, 1);
    sViewsWithIds.put(R.id.code_time_tv, 2);
    sViewsWithIds.put(R.id.count_weight_tv, 3);
    sViewsWithIds.put(R.id.dg_order_tv, 4);
    sViewsWithIds.put(R.id.dg_tv, 5);
    sViewsWithIds.put(R.id.extra_tv, 6);
    sViewsWithIds.put(R.id.money_tv, 8);
    sViewsWithIds.put(R.id.pay_mode_tv, 9);
    sViewsWithIds.put(R.id.peel_tv, 10);
    sViewsWithIds.put(R.id.ph_tv, 11);
    sViewsWithIds.put(R.id.print_btn, 12);
    sViewsWithIds.put(R.id.recycler_view, 13);
    sViewsWithIds.put(R.id.reject_btn, 14);
    sViewsWithIds.put(R.id.reject_info_tv, 15);
    sViewsWithIds.put(R.id.remark_tv, 16);
    sViewsWithIds.put(R.id.revise_btn, 17);
    sViewsWithIds.put(R.id.sz_tv, 18);
    sViewsWithIds.put(R.id.title_tv, 19);
    sViewsWithIds.put(R.id.total_tv, 20);
    sViewsWithIds.put(R.id.vip_employee_tv, 21);
  }

  @NonNull
  private final android.widget.GridLayout mboundView0;

  /**
   * Bit 0x1 is set when loadingLayout reports a change, and bit 0x2 is set by invalidateAll. The
   * initial -1 keeps every bit set until the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivitySaleDocDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivitySaleDocDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: one observed field, the included binding at local field 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    this.mboundView0 = (android.widget.GridLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Runs after super has assigned loadingLayout and before invalidateAll, which dereferences it.
    setContainedBinding(this.loadingLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Marks the nested binding dirty as well, so a full invalidation covers both layouts.
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A parent with clean flags still counts as pending while the included binding has work left.
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down keeps the included binding on the same lifecycle owner as this one.
    loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        // Example: a change with fieldId 0 from local field 0 sets bit 0x1 and returns true. Any
        // other fieldId or local field returns false and leaves the flags alone.
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Only the nested binding has work here. The flags are cleared first, and this call then runs
    // the included layout's pending bindings.
    executeBindingsOn(loadingLayout);
  }
}
