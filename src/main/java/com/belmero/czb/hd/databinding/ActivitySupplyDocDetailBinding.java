/*
 * Holds one final reference per view of the document detail screen, so screens read views as
 * fields instead of looking them up. A subclass supplies every view once through the protected
 * constructor. The constructor stores each view and hands the binding component, root and local
 * field count up to ViewDataBinding. Parameter order is the contract between the two classes. Most
 * parameters are TextViews, so passing two of them in swapped order compiles and runs, but leaves
 * each field pointing at the other's view.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_supply_doc_detail.xml, in the order ActivitySupplyDocDetailBindingImpl passes them.
 */
public abstract class ActivitySupplyDocDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button tvAnti;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView tvDocCode;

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

  @NonNull
  public final TextView tvDocState;

  /**
   * loadingLayout holds a nested binding rather than a view. The included layout's views are
   * reached through it, and its root through getRoot().
   */
  @NonNull
  public final LayoutLoadingOrErrorBinding loadingLayout;

  @NonNull
  public final TextView tvDocPayMode;

  @NonNull
  public final Button print;

  /**
   * This class only holds the list. Its adapter and layout manager are set by whoever uses the
   * binding, not here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnReviseDoc;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView ibCancel;

  @NonNull
  public final ImageView ibModify;

  @NonNull
  public final ImageView ibPrint;

  @NonNull
  public final TextView tvBasket;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * _bindingComponent is typed Object and, like _localFieldCount, is passed unchanged to
   * ViewDataBinding. The subclass chooses the count to match the observed slots it registers.
   */
  protected ActivitySupplyDocDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button tvAnti,
      TextView backBtn,
      ConstraintLayout bottomLayout,
      TextView tvDocCode,
      TextView tvDocTime,
      TextView tvDocEmployee,
      TextView tvDocRemark,
      TextView tvDocMoney,
      TextView tvDocPay,
      TextView tvDocState,
      LayoutLoadingOrErrorBinding loadingLayout,
      TextView tvDocPayMode,
      Button print,
      RecyclerView recyclerView,
      Button btnReviseDoc,
      RelativeLayout filterLayout,
      TextView countText,
      ImageView ibCancel,
      ImageView ibModify,
      ImageView ibPrint,
      TextView tvBasket,
      TextView tvCount,
      TextView tvDate,
      TextView tvMoney,
      TextView tvPayMode,
      TextView tvRemark,
      TextView tvSupplier,
      TextView tvTitle,
      TextView tvTotal) {
    // The super call has to come first. Every field is final, so this constructor is the only
    // place each can be assigned, and each must be assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnti = tvAnti;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.tvDocCode = tvDocCode;
    this.tvDocTime = tvDocTime;
    this.tvDocEmployee = tvDocEmployee;
    this.tvDocRemark = tvDocRemark;
    this.tvDocMoney = tvDocMoney;
    this.tvDocPay = tvDocPay;
    this.tvDocState = tvDocState;
    this.loadingLayout = loadingLayout;
    this.tvDocPayMode = tvDocPayMode;
    this.print = print;
    this.recyclerView = recyclerView;
    this.btnReviseDoc = btnReviseDoc;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.ibCancel = ibCancel;
    this.ibModify = ibModify;
    this.ibPrint = ibPrint;
    this.tvBasket = tvBasket;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvPayMode = tvPayMode;
    this.tvRemark = tvRemark;
    this.tvSupplier = tvSupplier;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }
}
