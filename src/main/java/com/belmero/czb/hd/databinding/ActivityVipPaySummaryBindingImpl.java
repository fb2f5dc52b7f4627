/*
 * Turns an inflated activity_vip_pay_summary view tree into a binding that owns the nested binding
 * of its included header. Eleven slots are filled: the root in 0, the header binding in 1 and nine
 * views by id in 2 to 10. The header is local field 0, so its changes, invalidations, lifecycle
 * owner and pending bindings all flow through this parent. The dirty long under this object's lock
 * uses bit 0 for a header change and bit 1 for a full invalidation.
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
 * Binds activity_vip_pay_summary.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivityVipPaySummaryBindingImpl extends ActivityVipPaySummaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 11 to match the slot count passed to mapBindings: one root, one include and nine ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include at root index 0 becomes a nested binding in slot 1, which is why the id table
    // starts at slot 2.
    sIncludes.setIncludes(0,
        new String[] {"item_vip_pay_summary_header"},
        new int[] {1},
        new int[] {R.layout.item_vip_pay_summary_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_swipe_refresh, 2);
    sViewsWithIds.put(R.id.sz_money_tv, 3);
    sViewsWithIds.put(R.id.wzf_money_tv, 4);
    sViewsWithIds.put(R.id.xj_money_tv, 5);
    sViewsWithIds.put(R.id.ye_divider, 6);
    sViewsWithIds.put(R.id.ye_money_tv, 7);
    sViewsWithIds.put(R.id.ylk_money_tv, 8);
    sViewsWithIds.put(R.id.zfb_money_tv, 9);
    sViewsWithIds.put(R.id.total_money_tv, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityVipPaySummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityVipPaySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for the header binding.
    super(bindingComponent, root, 1
        , (com.belmero.czb.hd.databinding.ItemVipPaySummaryHeaderBinding) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 marks a full invalidation, kept apart from bit 0, which onFieldChange sets for a
      // header change.
      mDirtyFlags = 0x2L;
    }
    // Passes the invalidation down so the header rebinds too.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, even when this binding's own flags are 0.
    if (headerBinding.hasPendingBindings()) {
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
    // Hands the same owner to the header so its bindings follow the same lifecycle as this one.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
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
    // Runs the header's pending bindings in the same pass, after this binding's flags are cleared.
    executeBindingsOn(headerBinding);
  }
}
