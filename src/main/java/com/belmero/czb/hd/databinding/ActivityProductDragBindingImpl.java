/*
 * Finds four views of the product drag layout by id and passes them to the parent's fields,
 * keeping the two relative layouts in slots 0 and 1 as private fields. The binding has no
 * variables. So invalidateAll sets one dirty bit and requests a rebind, hasPendingBindings reports
 * that bit, and executeBindings clears it under the lock without updating any view.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityProductDragBindingImpl extends ActivityProductDragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 are found without ids, and the four ids here fill slots 5 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.done_text, 5);
    sViewsWithIds.put(R.id.drag_recycler, 6);
    sViewsWithIds.put(R.id.view_swipe_refresh, 7);
    sViewsWithIds.put(R.id.rv_sale_data, 8);
  }

  @NonNull
  private final RelativeLayout headerLayout;
  @NonNull
  private final RelativeLayout bodyLayout;

  private long dirtyFlags = -1L;
  public ActivityProductDragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots is one past the highest index read below, which is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityProductDragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, so dragRecycler takes slot 6 ahead of
    // doneText's slot 5; the two lists must change together.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    // The tags of both layouts are cleared after mapping, then setRootTag records this binding on
    // root and invalidateAll requests the first rebind.
    this.headerLayout = (android.widget.RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.bodyLayout = (android.widget.RelativeLayout) bindings[1];
    this.bodyLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
