package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.DrawableCenterTextView;

/**
 * Views of activity_product.xml, in the order ActivityProductBindingImpl passes them.
 */
public abstract class ActivityProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView productAddText;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView dragView;

  @NonNull
  public final ItemProductInfoHeaderBinding headerInfo;

  @NonNull
  public final TextView sideTitleView;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final SwipeRefreshLayout h;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final DrawableCenterTextView k;

  @NonNull
  public final ImageButton g6;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final TextView countText;

  protected ActivityProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addText,
      TextView productAddText,
      TextView backBtn,
      TextView dragView,
      ItemProductInfoHeaderBinding headerInfo,
      TextView sideTitleView,
      RecyclerView g,
      SwipeRefreshLayout h,
      RecyclerView i,
      RelativeLayout filterLayout,
      DrawableCenterTextView k,
      ImageButton g6,
      ClearEditText searchEditText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.productAddText = productAddText;
    this.backBtn = backBtn;
    this.dragView = dragView;
    this.headerInfo = headerInfo;
    this.sideTitleView = sideTitleView;
    this.g = g;
    this.h = h;
    this.i = i;
    this.filterLayout = filterLayout;
    this.k = k;
    this.g6 = g6;
    this.searchEditText = searchEditText;
    this.countText = countText;
  }
}
