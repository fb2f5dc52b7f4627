/*
 * Exposes 25 views of a layout as final typed fields: product and cart lists, customer info,
 * totals, the search button and the submit and cancel controls. A subclass passes the located
 * views to the protected constructor. That constructor initialises ViewDataBinding and then stores
 * each argument in the field of the same name, leaving the references fixed.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.Button;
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
 * Views of activity_sale_return_revise.xml, in the order ActivitySaleReturnReviseBindingImpl passes them.
 */
public abstract class ActivitySaleReturnReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnReviseSaleReturnSubmit;

  /**
   * An ImageView, so callers can set its image and click handling but not text.
   */
  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView tvDocTime;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final ImageView ivVipClear;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * A second RecyclerView next to rvProduct and rvShopCart; each list needs its own adapter and
   * layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView dragRecycler;

  /**
   * Typed as FloatingActionButton, so callers can use its show and hide methods.
   */
  @NonNull
  public final FloatingActionButton ibSearch;

  /**
   * A ClearTextView from the app's UI package, not an EditText.
   */
  @NonNull
  public final ClearTextView etName;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final View emptyText;

  /**
   * A TextView despite acting as a control, so callers attach a click listener to it rather than
   * using Button methods.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout rlVipInfo;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView tvVipBoughtTimes;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Assignment is by position: with many TextView, ImageView and LinearLayout parameters in a row,
   * an argument order that differs from the field order compiles but wires the wrong view.
   */
  protected ActivitySaleReturnReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout bottomLayout,
      Button btnReviseSaleReturnSubmit,
      ImageView clearBtn,
      TextView tvDocTime,
      ImageView ivVipIcon,
      ImageView ivVipState,
      ImageView ivVipClear,
      View lineView,
      TextView tvCartTotal,
      RecyclerView rvProduct,
      RecyclerView dragRecycler,
      FloatingActionButton ibSearch,
      ClearTextView etName,
      TextView tvVipName,
      ConstraintLayout clCustomer,
      RecyclerView rvShopCart,
      View emptyText,
      TextView btnCancel,
      TextView countText,
      RelativeLayout rlVipInfo,
      TextView footerLabel,
      TextView tvVipBoughtTimes,
      LinearLayout bottomBar,
      LinearLayout topBar) {
    // Must come first, as Java requires, so ViewDataBinding holds the root and component before
    // the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnReviseSaleReturnSubmit = btnReviseSaleReturnSubmit;
    this.clearBtn = clearBtn;
    this.tvDocTime = tvDocTime;
    this.ivVipIcon = ivVipIcon;
    this.ivVipState = ivVipState;
    this.ivVipClear = ivVipClear;
    this.lineView = lineView;
    this.tvCartTotal = tvCartTotal;
    this.rvProduct = rvProduct;
    this.dragRecycler = dragRecycler;
    this.ibSearch = ibSearch;
    this.etName = etName;
    this.tvVipName = tvVipName;
    this.clCustomer = clCustomer;
    this.rvShopCart = rvShopCart;
    this.emptyText = emptyText;
    this.btnCancel = btnCancel;
    this.countText = countText;
    this.rlVipInfo = rlVipInfo;
    this.footerLabel = footerLabel;
    this.tvVipBoughtTimes = tvVipBoughtTimes;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
  }
}
