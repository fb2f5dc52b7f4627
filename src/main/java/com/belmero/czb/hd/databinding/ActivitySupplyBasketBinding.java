/*
 * Gives the supply basket screen's code typed, final references to its buttons, insert-state
 * checkbox, radio views, basket list, totals and supplier field, plus the binding of an included
 * header layout. A subclass supplies all sixteen to the constructor, which assigns each argument
 * to the field of the same name.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearTextView;

/**
 * Views of activity_supply_basket.xml that the code reads.
 */
public abstract class ActivitySupplyBasketBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddBasket;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbInsertState;

  /**
   * Both RadioButtons are exposed on their own, so code can check or read either one without going
   * through a RadioGroup.
   */
  @NonNull
  public final RadioButton ctbNormal;

  @NonNull
  public final RadioButton ctbSuspense;

  /**
   * Holds the binding object of an included layout, typed ItemBasketHeaderBinding rather than a
   * view, so the header's views are reached through its fields.
   */
  @NonNull
  public final ItemBasketHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RadioGroup rgOprType;

  @NonNull
  public final RecyclerView rvBasket;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvInsertDate;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvRemark;

  /**
   * Typed as the app's ClearTextView, so the view supplied for it must be that class or a
   * subclass.
   */
  @NonNull
  public final ClearTextView tvSupplier;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which sizes its per-field listener
   * storage from it.
   */
  protected ActivitySupplyBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddBasket,
      TextView btnSubmit,
      CheckBox cbInsertState,
      RadioButton ctbNormal,
      RadioButton ctbSuspense,
      ItemBasketHeaderBinding layoutHeader,
      LinearLayout llTotal,
      RadioGroup rgOprType,
      RecyclerView rvBasket,
      TextView tvDetailTitle,
      TextView tvInsertDate,
      TextView tvPayMode,
      TextView tvRemark,
      ClearTextView tvSupplier,
      TextView tvTotalCount,
      TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBasket = btnAddBasket;
    this.btnSubmit = btnSubmit;
    this.cbInsertState = cbInsertState;
    this.ctbNormal = ctbNormal;
    this.ctbSuspense = ctbSuspense;
    this.layoutHeader = layoutHeader;
    this.llTotal = llTotal;
    this.rgOprType = rgOprType;
    this.rvBasket = rvBasket;
    this.tvDetailTitle = tvDetailTitle;
    this.tvInsertDate = tvInsertDate;
    this.tvPayMode = tvPayMode;
    this.tvRemark = tvRemark;
    this.tvSupplier = tvSupplier;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalMoney = tvTotalMoney;
  }
}
