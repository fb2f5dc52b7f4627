/*
 * Maps the order list layout into its binding. A fixed table sends fourteen view ids to slots 2 to
 * 15 and two more to slots 16 and 17, and mapBindings fills an 18-slot array from the inflated
 * tree. The constructor then casts the slots into the parent's sixteen fields and keeps slots 0
 * and 1 as private layouts. No variables are bound, so rebinding only sets and clears one dirty
 * bit under the object's lock and changes no view.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderWechatBindingImpl extends ActivityOrderWechatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 have no id in this table and are read below as rootLayout and bodyLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_layout, 2);
    sViewsWithIds.put(R.id.back_btn, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.scanView, 5);
    sViewsWithIds.put(R.id.miniProgramView, 6);
    sViewsWithIds.put(R.id.g6, 7);
    sViewsWithIds.put(R.id.cancelButton, 8);
    sViewsWithIds.put(R.id.tv_doc_type, 9);
    sViewsWithIds.put(R.id.searchEditText, 10);
    sViewsWithIds.put(R.id.view_swipe_refresh, 11);
    sViewsWithIds.put(R.id.rv_sale_data, 12);
    sViewsWithIds.put(R.id.bottom_layout, 13);
    sViewsWithIds.put(R.id.bottom_left_view, 14);
    sViewsWithIds.put(R.id.bottom_right_view, 15);
    // Slots 16 to 17: views that screens read under names of their own.
    sViewsWithIds.put(com.belmero.czb.hd.R.id.bind_filter_tv, 16);
    sViewsWithIds.put(com.belmero.czb.hd.R.id.state_filter_tv, 17);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final LinearLayout bodyLayout;

  private long dirtyFlags = -1L;
  public ActivityOrderWechatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: two found without ids plus fourteen mapped ids. It must exceed the highest index
    // read below.
    // With slots 16 to 17 added for views read under names of their own, the array holds 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityOrderWechatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast follows the parent's parameter order, not the slot order: titleText takes slot 3,
    // toolbarLayout slot 13, timeText slot 15 and statusText slot 14. A type that does not match
    // the view found for that id throws ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.belmero.czb.hd.core.ui.DrawableCenterTextView) bindings[9]
        , (com.belmero.czb.hd.core.ui.DrawableCenterTextView) bindings[8]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
        );
    // The tags of both private layouts are cleared after mapping, and setRootTag records this
    // binding on root before the first rebind is requested.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bodyLayout = (android.widget.LinearLayout) bindings[1];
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

  /**
   * Copies and zeroes the dirty bits in one locked step. With no variables there is nothing to
   * apply afterwards, so a call only clears the pending state.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
