/*
 * Holds typed references to the dialog_basket_doc_revise views that code reads: the nested binding
 * of an included header, a RecyclerView and eight text views. The subclass passes them once, in
 * slot order 1 to 10, and the fields never change afterwards.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_basket_doc_revise.xml that the code reads.
 */
public abstract class DialogBasketDocReviseBinding extends ViewDataBinding {
  /**
   * This is a nested binding, so the header's views are reached through it; it fills slot 1, ahead
   * of the views matched by id.
   */
  @NonNull
  public final ItemBasketDocReviseHeaderBinding includeHeader;

  @NonNull
  public final RecyclerView rvBasketItems;

  @NonNull
  public final TextView tvBasketCode;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReviseTotalCount;

  @NonNull
  public final TextView tvReviseTotalMoney;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvVipName;

  /**
   * The subclass passes 1 for _localFieldCount, the single slot it uses to observe includeHeader.
   */
  protected DialogBasketDocReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBasketDocReviseHeaderBinding includeHeader,
      RecyclerView rvBasketItems,
      TextView tvBasketCode,
      TextView tvPayMode,
      TextView tvRemark,
      TextView tvReviseTotalCount,
      TextView tvReviseTotalMoney,
      TextView tvTotalCount,
      TextView tvTotalMoney,
      TextView tvVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.rvBasketItems = rvBasketItems;
    this.tvBasketCode = tvBasketCode;
    this.tvPayMode = tvPayMode;
    this.tvRemark = tvRemark;
    this.tvReviseTotalCount = tvReviseTotalCount;
    this.tvReviseTotalMoney = tvReviseTotalMoney;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalMoney = tvTotalMoney;
    this.tvVipName = tvVipName;
  }
}
