/*
 * Holds final references to the views of the shared product confirmation dialog, set once by the
 * constructor so dialog code reads them as fields instead of finding them by id. The views fall
 * into buttons typed as TextView, three entry fields, a custom keyboard view, two LinearLayout
 * containers, detail views of the app's ClearTextView type, and plain text views for name, mode
 * and totals. Every field is marked non-null, and the base ViewDataBinding receives the root and
 * the local field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_product_confirm.xml that the code reads: one view a role, shared by the sale,
 * held-order revise, re-enter and revise product dialogs. Ids that the code uses by number keep their
 * pinned names.
 */
public abstract class DialogSaleProductConfirmBinding extends ViewDataBinding {
  /**
   * The basket, more and both peel buttons are typed as TextView, not Button.
   */
  @NonNull
  public final TextView btnSaleProductConfirmBasket;

  @NonNull
  public final TextView btnSaleProductConfirmMore;

  @NonNull
  public final TextView btnSaleProductConfirmPeel;

  @NonNull
  public final TextView btnSaleProductConfirmPeel2;

  /**
   * Only the package count entry is a CustomHintEditText; price and weight are plain EditText.
   */
  @NonNull
  public final CustomHintEditText etSaleProductConfirmPackageCount;

  @NonNull
  public final EditText etSaleProductConfirmPrice;

  @NonNull
  public final EditText etSaleProductConfirmWeight;

  /**
   * Named with iv yet typed as TextView, not ImageView.
   */
  @NonNull
  public final TextView ivSaleProductConfirmCut;

  @NonNull
  public final MyKeyBoardView keyboardSaleProductConfirm;

  /**
   * Both layout fields are LinearLayout containers, not text views.
   */
  @NonNull
  public final LinearLayout layoutSaleProductConfirmInfo;

  @NonNull
  public final LinearLayout layoutSaleProductConfirmWeight;

  @NonNull
  public final TextView tvSaleProductConfirmAverageWeight;

  /**
   * The four fields ending in Detail are ClearTextView, the app's own type; the info, weight and
   * total text fields beside them are plain TextView.
   */
  @NonNull
  public final ClearTextView tvSaleProductConfirmBasketDetail;

  @NonNull
  public final ClearTextView tvSaleProductConfirmExtraDetail;

  @NonNull
  public final TextView tvSaleProductConfirmPackageWeight;

  @NonNull
  public final ClearTextView tvSaleProductConfirmPeel2Detail;

  @NonNull
  public final ClearTextView tvSaleProductConfirmPeelDetail;

  @NonNull
  public final TextView tvSaleProductConfirmPeelInfo;

  @NonNull
  public final TextView tvSaleProductConfirmProductName;

  @NonNull
  public final TextView tvSaleProductConfirmSaleMode;

  @NonNull
  public final TextView tvSaleProductConfirmSubtotal;

  @NonNull
  public final TextView tvSaleProductConfirmTotal;

  @NonNull
  public final TextView tvSaleProductConfirmTotalWeight;

  /**
   * Typed only as View, so only View members such as visibility are reachable through it.
   */
  @NonNull
  public final View viewSaleProductConfirmCartEmpty;

  /**
   * Twenty-four positional parameters, most of them TextView: a caller that passes two of them
   * swapped still compiles but fills the wrong fields, so the order must match the subclass's slot
   * casts.
   */
  protected DialogSaleProductConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSaleProductConfirmBasket,
      TextView btnSaleProductConfirmMore,
      TextView btnSaleProductConfirmPeel,
      TextView btnSaleProductConfirmPeel2,
      CustomHintEditText etSaleProductConfirmPackageCount,
      EditText etSaleProductConfirmPrice,
      EditText etSaleProductConfirmWeight,
      TextView ivSaleProductConfirmCut,
      MyKeyBoardView keyboardSaleProductConfirm,
      LinearLayout layoutSaleProductConfirmInfo,
      LinearLayout layoutSaleProductConfirmWeight,
      TextView tvSaleProductConfirmAverageWeight,
      ClearTextView tvSaleProductConfirmBasketDetail,
      ClearTextView tvSaleProductConfirmExtraDetail,
      TextView tvSaleProductConfirmPackageWeight,
      ClearTextView tvSaleProductConfirmPeel2Detail,
      ClearTextView tvSaleProductConfirmPeelDetail,
      TextView tvSaleProductConfirmPeelInfo,
      TextView tvSaleProductConfirmProductName,
      TextView tvSaleProductConfirmSaleMode,
      TextView tvSaleProductConfirmSubtotal,
      TextView tvSaleProductConfirmTotal,
      TextView tvSaleProductConfirmTotalWeight,
      View viewSaleProductConfirmCartEmpty) {
    // The base constructor runs first, as Java requires, taking the root view and the local field
    // count for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaleProductConfirmBasket = btnSaleProductConfirmBasket;
    this.btnSaleProductConfirmMore = btnSaleProductConfirmMore;
    this.btnSaleProductConfirmPeel = btnSaleProductConfirmPeel;
    this.btnSaleProductConfirmPeel2 = btnSaleProductConfirmPeel2;
    this.etSaleProductConfirmPackageCount = etSaleProductConfirmPackageCount;
    this.etSaleProductConfirmPrice = etSaleProductConfirmPrice;
    this.etSaleProductConfirmWeight = etSaleProductConfirmWeight;
    this.ivSaleProductConfirmCut = ivSaleProductConfirmCut;
    this.keyboardSaleProductConfirm = keyboardSaleProductConfirm;
    this.layoutSaleProductConfirmInfo = layoutSaleProductConfirmInfo;
    this.layoutSaleProductConfirmWeight = layoutSaleProductConfirmWeight;
    this.tvSaleProductConfirmAverageWeight = tvSaleProductConfirmAverageWeight;
    this.tvSaleProductConfirmBasketDetail = tvSaleProductConfirmBasketDetail;
    this.tvSaleProductConfirmExtraDetail = tvSaleProductConfirmExtraDetail;
    this.tvSaleProductConfirmPackageWeight = tvSaleProductConfirmPackageWeight;
    this.tvSaleProductConfirmPeel2Detail = tvSaleProductConfirmPeel2Detail;
    this.tvSaleProductConfirmPeelDetail = tvSaleProductConfirmPeelDetail;
    this.tvSaleProductConfirmPeelInfo = tvSaleProductConfirmPeelInfo;
    this.tvSaleProductConfirmProductName = tvSaleProductConfirmProductName;
    this.tvSaleProductConfirmSaleMode = tvSaleProductConfirmSaleMode;
    this.tvSaleProductConfirmSubtotal = tvSaleProductConfirmSubtotal;
    this.tvSaleProductConfirmTotal = tvSaleProductConfirmTotal;
    this.tvSaleProductConfirmTotalWeight = tvSaleProductConfirmTotalWeight;
    // The last assignment; every field is final and set exactly once here, so none can be replaced
    // later.
    this.viewSaleProductConfirmCartEmpty = viewSaleProductConfirmCartEmpty;
  }
}
