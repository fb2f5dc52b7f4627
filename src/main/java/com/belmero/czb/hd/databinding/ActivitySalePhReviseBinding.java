/*
 * Holds final references to the views of a layout, plus one nested binding, for the code that
 * drives the screen. The protected constructor passes the component, root and observed-field count
 * to ViewDataBinding, then copies its 19 arguments one by one into the matching fields. After
 * construction the fields never change, so every caller sees the same view objects.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_ph_revise.xml, in the order ActivitySalePhReviseBindingImpl passes them.
 */
public abstract class ActivitySalePhReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView remarkBtn;

  @NonNull
  public final TextView tvDocTime;

  @NonNull
  public final TextView tvDocEmployee;

  @NonNull
  public final TextView tvDocRemark;

  @NonNull
  public final TextView tvDocMoney;

  @NonNull
  public final TextView tvDocPay;

  /**
   * A binding in its own right rather than a view: it wraps a nested layout and exposes that
   * layout's views through its own fields.
   */
  @NonNull
  public final LayoutLoadingOrErrorBinding loadingOrErrorBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countWeightTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView remarkContentTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView timeCodeTv;

  @NonNull
  public final TextView vipEmployeeTv;

  /**
   * Arguments map to fields by position, not by name. Most parameters are TextView, so the order
   * must match exactly what the subclass passes, or a caller reading tvDocMoney gets a different
   * text view with no compile error.
   */
  protected ActivitySalePhReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      RelativeLayout bottomLayout,
      TextView remarkBtn,
      TextView tvDocTime,
      TextView tvDocEmployee,
      TextView tvDocRemark,
      TextView tvDocMoney,
      TextView tvDocPay,
      LayoutLoadingOrErrorBinding loadingOrErrorBinding,
      RecyclerView recyclerView,
      Button btnCancel,
      RelativeLayout filterLayout,
      TextView countText,
      TextView countWeightTv,
      TextView moneyTv,
      TextView remarkContentTv,
      TextView remarkTv,
      TextView timeCodeTv,
      TextView vipEmployeeTv) {
    // Called first, as Java requires, so ViewDataBinding has the root and component before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.remarkBtn = remarkBtn;
    this.tvDocTime = tvDocTime;
    this.tvDocEmployee = tvDocEmployee;
    this.tvDocRemark = tvDocRemark;
    this.tvDocMoney = tvDocMoney;
    this.tvDocPay = tvDocPay;
    this.loadingOrErrorBinding = loadingOrErrorBinding;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.countWeightTv = countWeightTv;
    this.moneyTv = moneyTv;
    this.remarkContentTv = remarkContentTv;
    this.remarkTv = remarkTv;
    this.timeCodeTv = timeCodeTv;
    this.vipEmployeeTv = vipEmployeeTv;
  }
}
