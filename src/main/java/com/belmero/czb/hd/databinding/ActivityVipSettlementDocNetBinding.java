/*
 * Holds non-null references to ten views of the settlement-doc-net layout: eight TextViews and two
 * views typed only as View. The subclass constructor supplies them once in slot order, and the
 * fields stay final.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_settlement_doc_net.xml that the code reads.
 */
public abstract class ActivityVipSettlementDocNetBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so this field accepts whatever view class the layout places at
   * date_range_view, with no narrower cast.
   */
  @NonNull
  public final View dateRangeView;

  @NonNull
  public final TextView viewInputDateEnd;

  @NonNull
  public final TextView viewInputDateStart;

  @NonNull
  public final TextView iEmpt;

  /**
   * Like dateRangeView, this field is typed as plain View and takes any view class found at
   * filter_view.
   */
  @NonNull
  public final View filterView;

  @NonNull
  public final TextView gDocType;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final TextView recordCountTv;

  @NonNull
  public final TextView discountMoneyTv;

  /**
   * The eight TextView parameters cannot be told apart by the compiler. Their order must match
   * slots 2 to 4 and 6 to 10 as the subclass casts them.
   */
  protected ActivityVipSettlementDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dateRangeView,
      TextView viewInputDateEnd,
      TextView viewInputDateStart,
      TextView iEmpt,
      View filterView,
      TextView gDocType,
      TextView titleTv,
      TextView payMoneyTv,
      TextView recordCountTv,
      TextView discountMoneyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRangeView = dateRangeView;
    this.viewInputDateEnd = viewInputDateEnd;
    this.viewInputDateStart = viewInputDateStart;
    this.iEmpt = iEmpt;
    this.filterView = filterView;
    this.gDocType = gDocType;
    this.titleTv = titleTv;
    this.payMoneyTv = payMoneyTv;
    this.recordCountTv = recordCountTv;
    this.discountMoneyTv = discountMoneyTv;
  }
}
