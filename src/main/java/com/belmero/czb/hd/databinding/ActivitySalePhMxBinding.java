/*
 * Holds final references to nine views of a layout, so callers reach them as typed fields instead
 * of looking them up by id. A subclass passes the views to the protected constructor. That
 * constructor hands the component, root and observed-field count to ViewDataBinding, then stores
 * each view in its field, fixed for the binding's life.
 */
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
 * Views of the layout that the code reads: one field a view.
 */
public abstract class ActivitySalePhMxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final DrawableCenterTextView tvCashier;

  @NonNull
  public final DrawableCenterTextView tvDocType;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleMoney;

  @NonNull
  public final TextView tvSaleWeight;

  @NonNull
  public final DrawableCenterTextView tvSalesman;

  /**
   * Views are matched to fields by position. Three DrawableCenterTextView and four TextView
   * parameters share types, so a subclass that swaps two of them still compiles but binds the
   * wrong view.
   */
  protected ActivitySalePhMxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      ClearEditText searchEt,
      DrawableCenterTextView tvCashier,
      DrawableCenterTextView tvDocType,
      TextView tvRecordCount,
      TextView tvSaleCount,
      TextView tvSaleMoney,
      TextView tvSaleWeight,
      DrawableCenterTextView tvSalesman) {
    // The superclass must be initialised before the fields are assigned, as Java requires the
    // super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.tvCashier = tvCashier;
    this.tvDocType = tvDocType;
    this.tvRecordCount = tvRecordCount;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleMoney = tvSaleMoney;
    this.tvSaleWeight = tvSaleWeight;
    this.tvSalesman = tvSalesman;
  }
}
