/*
 * Exposes twelve views of the print preview footer layout as final fields: eight TextViews, two
 * LinearLayouts and two ImageViews. Each field is assigned exactly once in the constructor and
 * there are no setters, so calling code writes text, visibility and images straight onto these
 * views.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_print_preview_footer.xml that the code reads.
 */
public abstract class ItemPrintPreviewFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView arrearsMoneyTv;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout miniProgramLayout;

  @NonNull
  public final ImageView payCodeIv;

  @NonNull
  public final TextView payModeTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView realMoneyTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView telTv;

  @NonNull
  public final ImageView wxacodeIv;

  /**
   * The parameters arrive in the same order in which the Impl's super call passes bindings[1] to
   * bindings[12]. That order is alphabetical by field name, from addressTv to wxacodeIv, so adding
   * or moving a view means changing both lists together; otherwise two views of the same type
   * would silently swap fields.
   */
  protected ItemPrintPreviewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv,
      TextView arrearsMoneyTv,
      LinearLayout contactLayout,
      LinearLayout miniProgramLayout,
      ImageView payCodeIv,
      TextView payModeTv,
      TextView phoneTv,
      TextView quantityTv,
      TextView realMoneyTv,
      TextView remarkTv,
      TextView telTv,
      ImageView wxacodeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.arrearsMoneyTv = arrearsMoneyTv;
    this.contactLayout = contactLayout;
    this.miniProgramLayout = miniProgramLayout;
    this.payCodeIv = payCodeIv;
    this.payModeTv = payModeTv;
    this.phoneTv = phoneTv;
    this.quantityTv = quantityTv;
    this.realMoneyTv = realMoneyTv;
    this.remarkTv = remarkTv;
    this.telTv = telTv;
    this.wxacodeIv = wxacodeIv;
  }
}
