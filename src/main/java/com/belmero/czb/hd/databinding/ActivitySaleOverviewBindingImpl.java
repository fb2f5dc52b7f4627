/*
 * Builds the overview binding and keeps the included loading layout binding in step with it.
 * mapBindings fills eight slots: the root in 0, the included binding in 1, and six id-tagged views
 * in 2 to 7. Invalidation, pending checks, the lifecycle owner and execution are each passed on to
 * the included binding. A change it reports marks this binding dirty.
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
 * Binds activity_sale_overview.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivitySaleOverviewBindingImpl extends ActivitySaleOverviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The root, slot 0, contains one include tagged layout_loading_or_error. Its binding is built
    // for the layout_loading_or_error resource and stored in slot 1.
    sIncludes.setIncludes(0,
        new String[] {"layout_loading_or_error"},
        new int[] {1},
        new int[] {R.layout.layout_loading_or_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.tv_begin, 4);
    sViewsWithIds.put(R.id.tv_end, 5);
    sViewsWithIds.put(R.id.tv_type, 6);
    sViewsWithIds.put(R.id.web_view, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySaleOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySaleOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the included binding is watched as local field 0, which
    // onFieldChange relies on.
    super(bindingComponent, root, 1
        , (com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.webkit.WebView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers layoutLoading as a child, so its rebind requests go through this binding instead
    // of being scheduled on their own.
    setContainedBinding(this.layoutLoading);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind and bit 0x1 a change reported by the included binding. Either
      // bit keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    layoutLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutLoading.hasPendingBindings()) {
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
    layoutLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            // Only the catch-all id 0 marks this binding dirty. Any other field id from the
            // include returns false and asks for no rebind.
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
    // Flags are cleared first and the include runs afterwards, so a change it reports during its
    // pass sets a fresh bit.
    executeBindingsOn(layoutLoading);
  }
}
