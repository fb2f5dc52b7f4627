/*
 * Exposes nineteen views of a bound layout as final fields: three RecyclerViews, three
 * LinearLayouts, eight TextViews, an ImageView, a ClearEditText and three plain Views, among them
 * d and e. A subclass constructor passes them in one fixed order after ViewDataBinding takes the
 * component, root and observed-field count, and each field is assigned once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;

/**
 * Views of fragment_main_sale.xml that the code reads.
 */
public abstract class FragmentMainSaleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final LinearLayout gdCountLayout;

  @NonNull
  public final TextView gdCountTv;

  @NonNull
  public final ImageView netStateIv;

  @NonNull
  public final TextView phAlertBtn;

  /**
   * One of three RecyclerViews; only the views are held here, and this class sets no adapters on
   * them.
   */
  @NonNull
  public final RecyclerView productRv;

  /**
   * Typed as a plain View; its view is found under the id et_name.
   */
  @NonNull
  public final View searchHintView;

  /**
   * Declared as the app's ClearEditText, so the layout's view at slot 12 must be that class or the
   * Impl's cast fails.
   */
  @NonNull
  public final ClearEditText searchKeywordView;

  @NonNull
  public final LinearLayout shopCartLayout;

  @NonNull
  public final RecyclerView shopCartRv;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView totalMoneyTv;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView vipStatsTv;

  /**
   * Parameters match bindings[1] to bindings[19] in the Impl's super call, in order; a new view
   * must be added in both places.
   */
  protected FragmentMainSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout,
      TextView clearBtn,
      TextView customerNameTv,
      View d,
      View e,
      LinearLayout gdCountLayout,
      TextView gdCountTv,
      ImageView netStateIv,
      TextView phAlertBtn,
      RecyclerView productRv,
      View searchHintView,
      ClearEditText searchKeywordView,
      LinearLayout shopCartLayout,
      RecyclerView shopCartRv,
      TextView summaryTv,
      TextView totalCountTv,
      TextView totalMoneyTv,
      RecyclerView typeRv,
      TextView vipStatsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clearBtn = clearBtn;
    this.customerNameTv = customerNameTv;
    this.d = d;
    this.e = e;
    this.gdCountLayout = gdCountLayout;
    this.gdCountTv = gdCountTv;
    this.netStateIv = netStateIv;
    this.phAlertBtn = phAlertBtn;
    this.productRv = productRv;
    this.searchHintView = searchHintView;
    this.searchKeywordView = searchKeywordView;
    this.shopCartLayout = shopCartLayout;
    this.shopCartRv = shopCartRv;
    this.summaryTv = summaryTv;
    this.totalCountTv = totalCountTv;
    this.totalMoneyTv = totalMoneyTv;
    this.typeRv = typeRv;
    this.vipStatsTv = vipStatsTv;
  }
}
