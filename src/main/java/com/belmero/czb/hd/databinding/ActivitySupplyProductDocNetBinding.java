/*
 * Holds the views of the product document list screen as final fields, filled once by the
 * protected constructor from views the subclass has already located. The screen reads the refresh
 * wrapper, the item list, the empty message, the two action buttons and the footer values through
 * these fields. The constructor passes the binding component, root and field count straight to
 * ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belmero.czb.hd.core.ui.DrawableCenterTextView;

/**
 * Views of activity_supply_product_doc_net.xml, in the order ActivitySupplyProductDocNetBindingImpl passes them.
 */
public abstract class ActivitySupplyProductDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * refreshLayout is only held here. Refresh listeners and the spinner state are set by the
   * screen.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final RelativeLayout filterLayout;

  /**
   * The parameter is typed DrawableCenterTextView, so the subclass must pass that class or one of
   * its subclasses; a plain TextView does not fit.
   */
  @NonNull
  public final DrawableCenterTextView tvDocType;

  @NonNull
  public final RelativeLayout btnInsertDate;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final TextView bottomLeftView;

  @NonNull
  public final TextView tvWeightTotal;

  /**
   * Nine of the fifteen views are TextViews. A swap among them still compiles, so the subclass
   * must follow this order exactly.
   */
  protected ActivitySupplyProductDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout bottomLayout,
      SwipeRefreshLayout refreshLayout,
      RecyclerView itemRecyclerView,
      TextView emptyText,
      TextView btnNegative,
      TextView btnPositive,
      RelativeLayout filterLayout,
      DrawableCenterTextView tvDocType,
      RelativeLayout btnInsertDate,
      TextView countText,
      TextView footerLabel,
      TextView footerValue,
      TextView bottomLeftView,
      TextView tvWeightTotal) {
    // Fields are assigned after super returns and cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.emptyText = emptyText;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.filterLayout = filterLayout;
    this.tvDocType = tvDocType;
    this.btnInsertDate = btnInsertDate;
    this.countText = countText;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.bottomLeftView = bottomLeftView;
    this.tvWeightTotal = tvWeightTotal;
  }
}
