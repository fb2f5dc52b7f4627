/*
 * Looks up the notification screen's views by id in an inflated tree and hands them to the
 * parent's fields, keeping the root layout to itself. With no bound variables, rebinding only
 * moves a single dirty bit: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it under the lock without touching any view.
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

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids fill slots 1 to 6; slot 0 has no id and is read below as the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_layout, 1);
    sViewsWithIds.put(R.id.count_text, 2);
    sViewsWithIds.put(R.id.btn_supply_product_cancel, 3);
    sViewsWithIds.put(R.id.empty_text, 4);
    sViewsWithIds.put(R.id.rv_sale_data, 5);
    sViewsWithIds.put(R.id.line_view, 6);
  }

  @NonNull
  private final RelativeLayout rootLayout2;

  private long dirtyFlags = -1L;
  public ActivityNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots cover indices 0 to 6, and 6 is the highest index cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's argument order, not the slot order, so backButton takes slot 3
    // and titleText takes slot 2. A cast to a type that does not match the view found for that id
    // would throw ClassCastException while the binding is being built.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout2.setTag(null);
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
