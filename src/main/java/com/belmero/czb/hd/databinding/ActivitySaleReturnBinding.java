/*
 * Exposes 26 views of a layout as final typed fields: lists, customer and date controls, totals
 * and the submit button. A subclass finds the views and passes them to the protected constructor.
 * That constructor initialises ViewDataBinding with the component, root and observed-field count,
 * then stores each argument in its field. The references stay fixed for the binding's life.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_sale_return.xml, in the order ActivitySaleReturnBindingImpl passes them.
 */
public abstract class ActivitySaleReturnBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout layoutCartBottom;

  @NonNull
  public final Button btnReviseSaleReturnSubmit;

  @NonNull
  public final ImageView ivClearVip;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipState;

  /**
   * A CheckBox, so callers can read or set its checked state directly.
   */
  @NonNull
  public final CheckBox cbInsertState;

  @NonNull
  public final ImageView ivVipClear;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductType;

  /**
   * Typed as FloatingActionButton, so callers get its button methods rather than those of a
   * layout.
   */
  @NonNull
  public final FloatingActionButton layoutSearch;

  /**
   * A ClearTextView from the app's own UI package rather than a plain TextView.
   */
  @NonNull
  public final ClearTextView searchKeywordView;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final RecyclerView rvShopCart;

  /**
   * Held only as a View, so callers can change things like visibility but not text without a cast.
   */
  @NonNull
  public final View emptyText;

  @NonNull
  public final TextView tvRefundMoney;

  /**
   * A LinearLayout, so a click handler on it covers the whole row rather than one text view.
   */
  @NonNull
  public final LinearLayout btnInsertDate;

  @NonNull
  public final TextView tvInsertDate;

  @NonNull
  public final RelativeLayout layoutCart;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVipTimes;

  @NonNull
  public final View bottomIndicator;

  @NonNull
  public final View topIndicator;

  /**
   * The 26 arguments are assigned by position. Four plain View parameters (lineView, emptyText,
   * bottomIndicator, topIndicator) and many TextView parameters share types, so a reordering by
   * the subclass compiles but swaps the views.
   */
  protected ActivitySaleReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout layoutCartBottom,
      Button btnReviseSaleReturnSubmit,
      ImageView ivClearVip,
      ImageView ivVipIcon,
      ImageView ivVipState,
      CheckBox cbInsertState,
      ImageView ivVipClear,
      View lineView,
      TextView tvTotalCount,
      RecyclerView rvProduct,
      RecyclerView rvProductType,
      FloatingActionButton layoutSearch,
      ClearTextView searchKeywordView,
      TextView tvVipName,
      ConstraintLayout clCustomer,
      RecyclerView rvShopCart,
      View emptyText,
      TextView tvRefundMoney,
      LinearLayout btnInsertDate,
      TextView tvInsertDate,
      RelativeLayout layoutCart,
      TextView tvTotalAmount,
      TextView tvVipTimes,
      View bottomIndicator,
      View topIndicator) {
    // Hands the component, root and observed-field count to ViewDataBinding before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.layoutCartBottom = layoutCartBottom;
    this.btnReviseSaleReturnSubmit = btnReviseSaleReturnSubmit;
    this.ivClearVip = ivClearVip;
    this.ivVipIcon = ivVipIcon;
    this.ivVipState = ivVipState;
    this.cbInsertState = cbInsertState;
    this.ivVipClear = ivVipClear;
    this.lineView = lineView;
    this.tvTotalCount = tvTotalCount;
    this.rvProduct = rvProduct;
    this.rvProductType = rvProductType;
    this.layoutSearch = layoutSearch;
    this.searchKeywordView = searchKeywordView;
    this.tvVipName = tvVipName;
    this.clCustomer = clCustomer;
    this.rvShopCart = rvShopCart;
    this.emptyText = emptyText;
    this.tvRefundMoney = tvRefundMoney;
    this.btnInsertDate = btnInsertDate;
    this.tvInsertDate = tvInsertDate;
    this.layoutCart = layoutCart;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVipTimes = tvVipTimes;
    this.bottomIndicator = bottomIndicator;
    this.topIndicator = topIndicator;
  }
}
