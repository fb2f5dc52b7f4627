/*
 * Holds final references to an action row container, the binding of an included loading-or-error
 * layout, and eight text views. The subclass constructor assigns each of them once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_vip_history_debt_doc_net_detail.xml that the code reads.
 */
public abstract class DialogVipHistoryDebtDocNetDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAction;

  /**
   * This is a nested binding, not a view; the implementation observes it and forwards rebinds and
   * the lifecycle owner to it.
   */
  @NonNull
  public final LayoutLoadingOrErrorBinding layoutState;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvRejected;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  /**
   * The argument order matches slots 1 to 10, with the included binding second.
   */
  protected DialogVipHistoryDebtDocNetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAction,
      LayoutLoadingOrErrorBinding layoutState,
      TextView tvCode,
      TextView tvDate,
      TextView tvDebt,
      TextView tvEmployee,
      TextView tvRejected,
      TextView tvRemark,
      TextView tvTitle,
      TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAction = layoutAction;
    this.layoutState = layoutState;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvDebt = tvDebt;
    this.tvEmployee = tvEmployee;
    this.tvRejected = tvRejected;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }
}
