/*
 * Holds twenty-one members of a detail screen as final fields set once by the constructor.
 * Nineteen are TextViews and one is a RecyclerView. The last, loadingLayout, is the nested binding
 * of an included loading-or-error layout rather than a view. A subclass must pass them in
 * parameter order, after the binding component, root and local field count that go to
 * ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_doc_detail.xml that the code reads.
 */
public abstract class ActivitySaleDocDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView basketTv;

  @NonNull
  public final TextView codeTimeTv;

  @NonNull
  public final TextView countWeightTv;

  @NonNull
  public final TextView dgOrderTv;

  @NonNull
  public final TextView dgTv;

  @NonNull
  public final TextView extraTv;

  /**
   * Being a binding and not a view, it has its own dirty state and pending work. The subclass
   * forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutLoadingOrErrorBinding loadingLayout;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView payModeTv;

  @NonNull
  public final TextView peelTv;

  @NonNull
  public final TextView phTv;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rejectBtn;

  @NonNull
  public final TextView rejectInfoTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView reviseBtn;

  @NonNull
  public final TextView szTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView vipEmployeeTv;

  /**
   * ActivitySaleDocDetailBindingImpl passes 1 as _localFieldCount, which is one tracked field for
   * loadingLayout. Many neighbouring parameters share the TextView type, so a reordering mistake
   * compiles and wires the wrong view.
   */
  protected ActivitySaleDocDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basketTv,
      TextView codeTimeTv,
      TextView countWeightTv,
      TextView dgOrderTv,
      TextView dgTv,
      TextView extraTv,
      LayoutLoadingOrErrorBinding loadingLayout,
      TextView moneyTv,
      TextView payModeTv,
      TextView peelTv,
      TextView phTv,
      TextView printBtn,
      RecyclerView recyclerView,
      TextView rejectBtn,
      TextView rejectInfoTv,
      TextView remarkTv,
      TextView reviseBtn,
      TextView szTv,
      TextView titleTv,
      TextView totalTv,
      TextView vipEmployeeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketTv = basketTv;
    this.codeTimeTv = codeTimeTv;
    this.countWeightTv = countWeightTv;
    this.dgOrderTv = dgOrderTv;
    this.dgTv = dgTv;
    this.extraTv = extraTv;
    this.loadingLayout = loadingLayout;
    this.moneyTv = moneyTv;
    this.payModeTv = payModeTv;
    this.peelTv = peelTv;
    this.phTv = phTv;
    this.printBtn = printBtn;
    this.recyclerView = recyclerView;
    this.rejectBtn = rejectBtn;
    this.rejectInfoTv = rejectInfoTv;
    this.remarkTv = remarkTv;
    this.reviseBtn = reviseBtn;
    this.szTv = szTv;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
    this.vipEmployeeTv = vipEmployeeTv;
  }
}
