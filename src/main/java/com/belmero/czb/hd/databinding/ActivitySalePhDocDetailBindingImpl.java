/*
 * Builds the binding for activity_sale_ph_doc_detail.xml. mapBindings fills fourteen slots, the
 * GridLayout root in 0 and thirteen id-tagged views in 1 to 13, and the private constructor passes
 * them on by slot number. The layout has no variables or observed fields, so the only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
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
 * Binds activity_sale_ph_doc_detail.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySalePhDocDetailBindingImpl extends ActivitySalePhDocDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids and field names need not match: btnAnti fills slot 1, which becomes antiBtn, and btnEdit
    // fills slot 10, which becomes reviseBtn. An id not found in the view tree leaves its slot
    // null.
    sViewsWithIds.put(R.id.btnAnti, 1);
    sViewsWithIds.put(R.id.btnCopy, 2);
    sViewsWithIds.put(R.id.count_weight_tv, 3);
    sViewsWithIds.put(R.id.money_tv, 4);
    sViewsWithIds.put(R.id.people_tv, 5);
    sViewsWithIds.put(R.id.btnPrint, 6);
    // recycler_view maps to 7, the only slot cast to RecyclerView; the other twelve entries become
    // TextViews.
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.reject_info_tv, 8);
    sViewsWithIds.put(R.id.remark_tv, 9);
    sViewsWithIds.put(R.id.btnEdit, 10);
    sViewsWithIds.put(R.id.btnSubmit, 11);
    sViewsWithIds.put(R.id.time_code_tv, 12);
    sViewsWithIds.put(R.id.title_tv, 13);
  }

  @NonNull
  private final android.widget.GridLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySalePhDocDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivitySalePhDocDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.GridLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the first pass is scheduled only after every field and tag is in place.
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
