package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.DrawableCenterTextView;

/**
 * Views of activity_sale_ph_mx.xml, in the order ActivitySalePhMxBindingImpl passes them.
 */
public abstract class ActivitySalePhMxBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final DrawableCenterTextView tvSalesman;

  @NonNull
  public final DrawableCenterTextView tvCashier;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final DrawableCenterTextView tvDocType;

  @NonNull
  public final ImageButton g6;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final RelativeLayout btnInsertDate;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleMoney;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvSaleWeight;

  protected ActivitySalePhMxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout bottomLayout,
      SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      TextView emptyText,
      TextView btnNegative,
      TextView btnPositive,
      DrawableCenterTextView tvSalesman,
      DrawableCenterTextView tvCashier,
      RelativeLayout filterLayout,
      DrawableCenterTextView tvDocType,
      ImageButton g6,
      ClearEditText searchEt,
      RelativeLayout btnInsertDate,
      TextView countText,
      TextView tvSaleCount,
      TextView tvSaleMoney,
      TextView tvRecordCount,
      TextView tvSaleWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvSalesman = tvSalesman;
    this.tvCashier = tvCashier;
    this.filterLayout = filterLayout;
    this.tvDocType = tvDocType;
    this.g6 = g6;
    this.searchEt = searchEt;
    this.btnInsertDate = btnInsertDate;
    this.countText = countText;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleMoney = tvSaleMoney;
    this.tvRecordCount = tvRecordCount;
    this.tvSaleWeight = tvSaleWeight;
  }
}
