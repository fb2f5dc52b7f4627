package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.CustomHintTextView;

/**
 * Views of activity_supply_revise.xml, in the order ActivitySupplyReviseBindingImpl passes them.
 */
public abstract class ActivitySupplyReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvDocTime;

  @NonNull
  public final TextView tvDocVip;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnCancel2;

  @NonNull
  public final CustomHintTextView last;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final TextView bottomLeftView;

  @NonNull
  public final TextView tvWeightTotal;

  @NonNull
  public final CustomHintEditText etTransferNo;

  @NonNull
  public final CustomHintEditText etTransferRemark;

  @NonNull
  public final TextView btnSelectCount;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ClearEditText etPhoneNum;

  @NonNull
  public final ClearEditText etPlateNo;

  @NonNull
  public final ClearEditText flCarNo;

  @NonNull
  public final TextView flDate;

  @NonNull
  public final ClearEditText flPhone;

  @NonNull
  public final TextView flSupplier;

  @NonNull
  public final RecyclerView phRvProducts;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBillCodeAndLabel;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvWeight;

  protected ActivitySupplyReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      RelativeLayout bottomLayout,
      TextView btnCancel,
      TextView tvDocTime,
      TextView tvDocVip,
      View dividerView,
      ImageView btnFinish,
      RecyclerView itemRecyclerView,
      LinearLayout bottomBar,
      TextView btnCancel2,
      CustomHintTextView last,
      RelativeLayout filterLayout,
      TextView countText,
      RelativeLayout footerContainer,
      TextView footerLabel,
      TextView footerValue,
      TextView bottomLeftView,
      TextView tvWeightTotal,
      CustomHintEditText etTransferNo,
      CustomHintEditText etTransferRemark,
      TextView btnSelectCount,
      TextView searchBtn,
      TextView btnSubmit,
      ClearEditText etPhoneNum,
      ClearEditText etPlateNo,
      ClearEditText flCarNo,
      TextView flDate,
      ClearEditText flPhone,
      TextView flSupplier,
      RecyclerView phRvProducts,
      RecyclerView rvList,
      TextView tvBillCodeAndLabel,
      TextView tvBillDate,
      TextView tvCount,
      TextView tvDocumentDate,
      TextView tvItemCount,
      TextView tvMoney,
      TextView tvProductCount,
      TextView tvSupplierName,
      TextView tvTitle,
      TextView tvTotalCount,
      TextView tvTotalMoney,
      TextView tvTotalWeight,
      TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.tvDocTime = tvDocTime;
    this.tvDocVip = tvDocVip;
    this.dividerView = dividerView;
    this.btnFinish = btnFinish;
    this.itemRecyclerView = itemRecyclerView;
    this.bottomBar = bottomBar;
    this.btnCancel2 = btnCancel2;
    this.last = last;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.footerContainer = footerContainer;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.bottomLeftView = bottomLeftView;
    this.tvWeightTotal = tvWeightTotal;
    this.etTransferNo = etTransferNo;
    this.etTransferRemark = etTransferRemark;
    this.btnSelectCount = btnSelectCount;
    this.searchBtn = searchBtn;
    this.btnSubmit = btnSubmit;
    this.etPhoneNum = etPhoneNum;
    this.etPlateNo = etPlateNo;
    this.flCarNo = flCarNo;
    this.flDate = flDate;
    this.flPhone = flPhone;
    this.flSupplier = flSupplier;
    this.phRvProducts = phRvProducts;
    this.rvList = rvList;
    this.tvBillCodeAndLabel = tvBillCodeAndLabel;
    this.tvBillDate = tvBillDate;
    this.tvCount = tvCount;
    this.tvDocumentDate = tvDocumentDate;
    this.tvItemCount = tvItemCount;
    this.tvMoney = tvMoney;
    this.tvProductCount = tvProductCount;
    this.tvSupplierName = tvSupplierName;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalWeight = tvTotalWeight;
    this.tvWeight = tvWeight;
  }
}
