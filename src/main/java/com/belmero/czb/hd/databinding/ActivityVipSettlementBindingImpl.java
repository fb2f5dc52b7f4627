package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds activity_vip_settlement.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivityVipSettlementBindingImpl extends ActivityVipSettlementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_amount, 4);
    sViewsWithIds.put(R.id.et_amount2, 5);
    sViewsWithIds.put(R.id.et_clear_currency, 6);
    sViewsWithIds.put(R.id.et_settlement, 7);
    sViewsWithIds.put(R.id.key_panel, 9);
    sViewsWithIds.put(R.id.notice_text, 11);
    sViewsWithIds.put(R.id.radio_group, 14);
    sViewsWithIds.put(R.id.rg_pay_type, 15);
    sViewsWithIds.put(R.id.tv_amount, 16);
    sViewsWithIds.put(R.id.tv_arrears_num, 17);
    sViewsWithIds.put(R.id.tv_begin_debt, 18);
    sViewsWithIds.put(R.id.tv_date, 19);
    sViewsWithIds.put(R.id.tv_pay_type, 20);
    sViewsWithIds.put(R.id.tv_payment, 21);
    sViewsWithIds.put(R.id.tv_remark, 22);
    sViewsWithIds.put(R.id.tv_title, 23);
    sViewsWithIds.put(R.id.txt_remark, 24);
    sViewsWithIds.put(R.id.view_keyboard, 25);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityVipSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityVipSettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RadioGroup) bindings[14]
        , (android.widget.RadioGroup) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[25]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
