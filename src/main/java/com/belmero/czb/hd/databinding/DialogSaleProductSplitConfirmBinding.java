/*
 * Holds the split-confirm dialog's views as final fields: a count box, a price box, a keypad and
 * five text views. The constructor sets them once from views its subclass found by id.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_product_split_confirm.xml that the code reads.
 */
public abstract class DialogSaleProductSplitConfirmBinding extends ViewDataBinding {
  /**
   * A CustomHintEditText rather than a plain EditText, unlike etPrice.
   */
  @NonNull
  public final CustomHintEditText etCount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Five parameters share the type TextView, so their order must match the subclass's slots 4 to
   * 8; a swap compiles but binds the wrong text.
   */
  protected DialogSaleProductSplitConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHintEditText etCount,
      EditText etPrice,
      MyKeyBoardView keyboardView,
      TextView tvSpec,
      TextView tvStock,
      TextView tvTitle,
      TextView tvTotalPrice,
      TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCount = etCount;
    this.etPrice = etPrice;
    this.keyboardView = keyboardView;
    this.tvSpec = tvSpec;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitName = tvUnitName;
  }
}
