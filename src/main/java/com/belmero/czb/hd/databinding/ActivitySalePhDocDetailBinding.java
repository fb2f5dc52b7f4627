/*
 * Exposes thirteen views of activity_sale_ph_doc_detail.xml as final fields: twelve TextViews and
 * one RecyclerView. A subclass hands them to the protected constructor, which stores each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_ph_doc_detail.xml that the code reads.
 */
public abstract class ActivitySalePhDocDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView antiBtn;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView countWeightTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rejectInfoTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView reviseBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView timeCodeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Several field names differ from their layout ids; for example, reviseBtn is filled from the
   * slot the implementation assigns to id btnEdit. The parameter order ties views to fields, not
   * the names.
   */
  protected ActivitySalePhDocDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView antiBtn,
      TextView copyBtn,
      TextView countWeightTv,
      TextView moneyTv,
      TextView peopleTv,
      TextView printBtn,
      RecyclerView recyclerView,
      TextView rejectInfoTv,
      TextView remarkTv,
      TextView reviseBtn,
      TextView submitBtn,
      TextView timeCodeTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.antiBtn = antiBtn;
    this.copyBtn = copyBtn;
    this.countWeightTv = countWeightTv;
    this.moneyTv = moneyTv;
    this.peopleTv = peopleTv;
    this.printBtn = printBtn;
    this.recyclerView = recyclerView;
    this.rejectInfoTv = rejectInfoTv;
    this.remarkTv = remarkTv;
    this.reviseBtn = reviseBtn;
    this.submitBtn = submitBtn;
    this.timeCodeTv = timeCodeTv;
    this.titleTv = titleTv;
  }
}
