package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds activity_sale_again.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySaleAgainBindingImpl extends ActivitySaleAgainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_image, 1);
    sViewsWithIds.put(R.id.btnClearShopcart, 2);
    sViewsWithIds.put(R.id.btnResetVip, 3);
    sViewsWithIds.put(R.id.delete_image, 4);
    sViewsWithIds.put(R.id.et_search, 5);
    sViewsWithIds.put(R.id.iv_clear_vip, 6);
    sViewsWithIds.put(R.id.ll_cart_bottom, 7);
    sViewsWithIds.put(R.id.ll_search_hint, 8);
    sViewsWithIds.put(R.id.ll_shop_cart, 9);
    sViewsWithIds.put(R.id.rv_product, 10);
    sViewsWithIds.put(R.id.rv_product_type, 11);
    sViewsWithIds.put(R.id.rv_shop_cart, 12);
    sViewsWithIds.put(R.id.sale_recycler, 13);
    sViewsWithIds.put(R.id.search_btn, 14);
    sViewsWithIds.put(R.id.search_view, 15);
    sViewsWithIds.put(R.id.shop_cart_recycler, 16);
    sViewsWithIds.put(R.id.submit_layout, 17);
    sViewsWithIds.put(R.id.title, 18);
    sViewsWithIds.put(R.id.tv_cart_item_count, 19);
    sViewsWithIds.put(R.id.tv_cart_total_number, 20);
    sViewsWithIds.put(R.id.tv_date, 21);
    sViewsWithIds.put(R.id.tv_dg_insert_date, 22);
    sViewsWithIds.put(R.id.tvSelectedVip, 23);
    sViewsWithIds.put(R.id.tv_title, 24);
    sViewsWithIds.put(R.id.tv_total_count, 25);
    sViewsWithIds.put(R.id.tv_total_money, 26);
    sViewsWithIds.put(R.id.tv_total_quantity, 27);
    sViewsWithIds.put(R.id.tv_total_sale_money, 28);
    sViewsWithIds.put(R.id.tv_vip_name, 29);
    sViewsWithIds.put(R.id.type_recycler, 30);
  }

  @NonNull
  private final android.widget.GridLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySaleAgainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private ActivitySaleAgainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[30]
        );
    this.mboundView0 = (android.widget.GridLayout) bindings[0];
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
