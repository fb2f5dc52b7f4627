/*
 * Fills ActivityTenantProfitSaleDetailBinding from the activity_tenant_profit_sale_detail view
 * tree. mapBindings places the LinearLayout root in slot 0 and thirteen views found by id in slots
 * 1 to 13, and the private constructor casts each slot into the parent's field. No includes,
 * variables or observed fields exist, so the only state is a one-bit dirty mask that invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears.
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
 * Binds activity_tenant_profit_sale_detail.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivityTenantProfitSaleDetailBindingImpl extends ActivityTenantProfitSaleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cost_text, 1);
    sViewsWithIds.put(R.id.count_text, 2);
    // The id view_input_date_end fills slot 3, which becomes endDateText. Likewise,
    // view_input_date_start at slot 13 becomes startDateText and rv_sale_data at slot 12 becomes
    // recyclerView, so field names do not follow these ids.
    sViewsWithIds.put(R.id.view_input_date_end, 3);
    sViewsWithIds.put(R.id.extra_text, 4);
    sViewsWithIds.put(R.id.header1_text, 5);
    sViewsWithIds.put(R.id.header2_text, 6);
    sViewsWithIds.put(R.id.header3_text, 7);
    sViewsWithIds.put(R.id.income_text, 8);
    sViewsWithIds.put(R.id.mode_text, 9);
    sViewsWithIds.put(R.id.name_text, 10);
    sViewsWithIds.put(R.id.profit_text, 11);
    sViewsWithIds.put(R.id.rv_sale_data, 12);
    sViewsWithIds.put(R.id.view_input_date_start, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityTenantProfitSaleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the thirteen id slots plus the root, so it must equal the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityTenantProfitSaleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in ascending order, which matches the parent constructor's alphabetical
    // parameters. The RecyclerView at slot 12 is the only cast that is not a TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writing 0x1 rather than OR-ing is enough, because it is the only bit this binding uses.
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
