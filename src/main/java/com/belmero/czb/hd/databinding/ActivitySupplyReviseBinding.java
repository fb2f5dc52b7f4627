/*
 * Gives the purchase and return revise screens one binding over a shared layout. The protected
 * constructor takes the twelve distinct views. It stores two of them once and each of the other
 * ten under two field names, for twenty-two fields in total. Screens written against either naming
 * read the same view objects, so a change made through one name shows through the other.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;

/**
 * Views of activity_supply_revise.xml that the purchase and return revise screens read. The two
 * screens name the same view differently (flCarNo and etPlateNo are the plate field, and so on);
 * both names refer to the one view.
 */
public abstract class ActivitySupplyReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ClearEditText flCarNo;

  @NonNull
  public final ClearEditText etPlateNo;

  @NonNull
  public final ClearEditText flPhone;

  @NonNull
  public final ClearEditText etPhoneNum;

  @NonNull
  public final TextView flDate;

  @NonNull
  public final TextView tvBillCodeAndLabel;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView flSupplier;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final RecyclerView phRvProducts;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvMoney;

  /**
   * Only the twelve distinct views are parameters; the ten aliases are filled from them in the
   * body.
   */
  protected ActivitySupplyReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView tvTitle,
      ClearEditText etPlateNo,
      ClearEditText etPhoneNum,
      TextView tvBillCodeAndLabel,
      TextView tvDocumentDate,
      TextView tvSupplierName,
      RecyclerView phRvProducts,
      TextView tvProductCount,
      TextView tvTotalCount,
      TextView tvTotalWeight,
      TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
    // Example: the view passed as etPlateNo is stored in both flCarNo and etPlateNo. Setting text
    // through either name therefore changes the one field on screen.
    this.flCarNo = etPlateNo;
    this.etPlateNo = etPlateNo;
    this.flPhone = etPhoneNum;
    this.etPhoneNum = etPhoneNum;
    // flDate takes the tvBillCodeAndLabel view. The tvDocumentDate view goes to tvBillDate in the
    // line after next.
    this.flDate = tvBillCodeAndLabel;
    this.tvBillCodeAndLabel = tvBillCodeAndLabel;
    this.tvDocumentDate = tvDocumentDate;
    this.tvBillDate = tvDocumentDate;
    this.flSupplier = tvSupplierName;
    this.tvSupplierName = tvSupplierName;
    this.phRvProducts = phRvProducts;
    // rvList and phRvProducts are one RecyclerView. An adapter set through one name replaces the
    // adapter the other name sees.
    this.rvList = phRvProducts;
    this.tvItemCount = tvProductCount;
    this.tvProductCount = tvProductCount;
    this.tvTotalCount = tvTotalCount;
    // The pairs that follow repeat the pattern: tvCount aliases tvTotalCount, tvWeight aliases
    // tvTotalWeight, and tvMoney aliases tvTotalMoney.
    this.tvCount = tvTotalCount;
    this.tvTotalWeight = tvTotalWeight;
    this.tvWeight = tvTotalWeight;
    this.tvTotalMoney = tvTotalMoney;
    this.tvMoney = tvTotalMoney;
  }
}
