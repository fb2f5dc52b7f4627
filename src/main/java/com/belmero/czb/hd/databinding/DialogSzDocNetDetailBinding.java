/*
 * Holds the views of the dialog_sz_doc_net_detail layout as final fields, including the binding of
 * its included loading/error layout. The subclass fills them all in one constructor call.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_sz_doc_net_detail.xml that the code reads.
 */
public abstract class DialogSzDocNetDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAnti;

  /**
   * This is an included layout's binding, not a View; its views are reached through it.
   */
  @NonNull
  public final LayoutLoadingOrErrorBinding stateLayout;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvSzCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvVoid;

  /**
   * Arguments are positional, in alphabetical field order. Ten of them are TextViews, so a swapped
   * pair would still compile.
   */
  protected DialogSzDocNetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAnti,
      LayoutLoadingOrErrorBinding stateLayout,
      TextView tvCreator,
      TextView tvDate,
      TextView tvDescription,
      TextView tvMoney,
      TextView tvPayMode,
      TextView tvSzCode,
      TextView tvTitle,
      TextView tvTypeName,
      TextView tvVoid) {
    // The subclass passes 1 as the local field count, for the included layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnti = btnAnti;
    this.stateLayout = stateLayout;
    this.tvCreator = tvCreator;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMoney = tvMoney;
    this.tvPayMode = tvPayMode;
    this.tvSzCode = tvSzCode;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.tvVoid = tvVoid;
  }
}
