package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_sale_return.xml, in the order ActivitySaleReturnBindingImpl passes them.
 */
public abstract class ActivitySaleReturnBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnReviseSaleReturnSubmit;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final ImageView ivVipClear;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final FloatingActionButton ibSearch;

  @NonNull
  public final ClearTextView etName;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final View emptyText;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnInsertDate;

  @NonNull
  public final TextView szChooseDateButton;

  @NonNull
  public final RelativeLayout rlVipInfo;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView tvVipBoughtTimes;

  @NonNull
  public final View bottomIndicator;

  @NonNull
  public final CheckBox cbInsertState;

  @NonNull
  public final ImageView ivClearVip;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final LinearLayout layoutCartBottom;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ClearEditText searchKeywordView;

  @NonNull
  public final View topIndicator;

  @NonNull
  public final TextView tvInsertDate;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvVipTimes;

  protected ActivitySaleReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout bottomLayout,
      Button btnReviseSaleReturnSubmit,
      ImageView clearBtn,
      ImageView ivVipIcon,
      ImageView ivVipState,
      CheckBox selectAllCheckBox,
      ImageView ivVipClear,
      View lineView,
      TextView tvCartTotal,
      RecyclerView rvProduct,
      RecyclerView rvProductType,
      FloatingActionButton ibSearch,
      ClearTextView etName,
      TextView tvVipName,
      ConstraintLayout clCustomer,
      RecyclerView rvShopCart,
      View emptyText,
      TextView btnCancel,
      LinearLayout btnInsertDate,
      TextView szChooseDateButton,
      RelativeLayout rlVipInfo,
      TextView footerLabel,
      TextView tvVipBoughtTimes,
      View bottomIndicator,
      CheckBox cbInsertState,
      ImageView ivClearVip,
      LinearLayout layoutCart,
      LinearLayout layoutCartBottom,
      LinearLayout layoutSearch,
      ClearEditText searchKeywordView,
      View topIndicator,
      TextView tvInsertDate,
      TextView tvRefundMoney,
      TextView tvTotalAmount,
      TextView tvTotalCount,
      TextView tvVipTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnReviseSaleReturnSubmit = btnReviseSaleReturnSubmit;
    this.clearBtn = clearBtn;
    this.ivVipIcon = ivVipIcon;
    this.ivVipState = ivVipState;
    this.selectAllCheckBox = selectAllCheckBox;
    this.ivVipClear = ivVipClear;
    this.lineView = lineView;
    this.tvCartTotal = tvCartTotal;
    this.rvProduct = rvProduct;
    this.rvProductType = rvProductType;
    this.ibSearch = ibSearch;
    this.etName = etName;
    this.tvVipName = tvVipName;
    this.clCustomer = clCustomer;
    this.rvShopCart = rvShopCart;
    this.emptyText = emptyText;
    this.btnCancel = btnCancel;
    this.btnInsertDate = btnInsertDate;
    this.szChooseDateButton = szChooseDateButton;
    this.rlVipInfo = rlVipInfo;
    this.footerLabel = footerLabel;
    this.tvVipBoughtTimes = tvVipBoughtTimes;
    this.bottomIndicator = bottomIndicator;
    this.cbInsertState = cbInsertState;
    this.ivClearVip = ivClearVip;
    this.layoutCart = layoutCart;
    this.layoutCartBottom = layoutCartBottom;
    this.layoutSearch = layoutSearch;
    this.searchKeywordView = searchKeywordView;
    this.topIndicator = topIndicator;
    this.tvInsertDate = tvInsertDate;
    this.tvRefundMoney = tvRefundMoney;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
    this.tvVipTimes = tvVipTimes;
  }
}
