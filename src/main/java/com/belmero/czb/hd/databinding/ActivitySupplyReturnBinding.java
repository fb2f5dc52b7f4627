/*
 * Holds the views of the supplier return screen as final fields, set once by the protected
 * constructor from views the subclass has located. These include the item list, the select-all
 * check box, the date and search controls, the footer totals and the two transfer inputs.
 * Base-class setup is delegated to ViewDataBinding through super before any field is stored. The
 * constructor's parameter order must match the subclass's casts, because fourteen parameters share
 * the TextView type and a swap among them goes unnoticed.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.CustomHintTextView;

/**
 * Views of activity_supply_return.xml, in the order ActivitySupplyReturnBindingImpl passes them.
 */
public abstract class ActivitySupplyReturnBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btnReviseSaleReturnSubmit;

  /**
   * dividerView is typed as a plain View, so any view type can fill it. Code needing more than
   * View methods must cast it.
   */
  @NonNull
  public final View dividerView;

  /**
   * The check box's state lives in the view. This class adds no listener, so keeping the list in
   * step is left to the screen.
   */
  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final ImageView recentSupplierBtn;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final RecyclerView rvSaleData;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnCancel;

  /**
   * last is held as the project's CustomHintTextView rather than TextView, so that class's own
   * methods are available without a cast.
   */
  @NonNull
  public final CustomHintTextView last;

  @NonNull
  public final TextView supplyDocBtn;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final LinearLayout btnInsertDate;

  @NonNull
  public final TextView szChooseDateButton;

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

  /**
   * Both transfer inputs are CustomHintEditText, and their text is read straight from these
   * fields.
   */
  @NonNull
  public final CustomHintEditText etTransferNo;

  @NonNull
  public final CustomHintEditText etTransferRemark;

  @NonNull
  public final TextView btnSelectCount;

  @NonNull
  public final TextView searchBtn;

  /**
   * There are twenty-five views, and the subclass passes them in exactly this sequence.
   */
  protected ActivitySupplyReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      RelativeLayout bottomLayout,
      TextView btnReviseSaleReturnSubmit,
      View dividerView,
      CheckBox selectAllCheckBox,
      ImageView recentSupplierBtn,
      ImageView btnFinish,
      RecyclerView rvSaleData,
      LinearLayout bottomBar,
      TextView btnCancel,
      CustomHintTextView last,
      TextView supplyDocBtn,
      RelativeLayout filterLayout,
      LinearLayout btnInsertDate,
      TextView szChooseDateButton,
      TextView countText,
      RelativeLayout footerContainer,
      TextView footerLabel,
      TextView footerValue,
      TextView bottomLeftView,
      TextView tvWeightTotal,
      CustomHintEditText etTransferNo,
      CustomHintEditText etTransferRemark,
      TextView btnSelectCount,
      TextView searchBtn) {
    // super runs first. Every assignment afterwards is a one-time store into a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnReviseSaleReturnSubmit = btnReviseSaleReturnSubmit;
    this.dividerView = dividerView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.recentSupplierBtn = recentSupplierBtn;
    this.btnFinish = btnFinish;
    this.rvSaleData = rvSaleData;
    this.bottomBar = bottomBar;
    this.btnCancel = btnCancel;
    this.last = last;
    this.supplyDocBtn = supplyDocBtn;
    this.filterLayout = filterLayout;
    this.btnInsertDate = btnInsertDate;
    this.szChooseDateButton = szChooseDateButton;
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
  }
}
