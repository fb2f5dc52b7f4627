/*
 * Holds typed references to the system-settings screen's views: fourteen CheckBox fields and
 * fourteen TextView fields. A subclass finds each view and passes it to the constructor, which
 * stores it once in a final field. Callers then read checked state from the CheckBox fields and
 * read or set text on the TextView fields through these references.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_system.xml that the code reads.
 */
public abstract class FragmentSettingSystemBinding extends ViewDataBinding {
  /**
   * Despite the tv prefix, each tvAllow field is a CheckBox, so its state is read with isChecked
   * rather than from its text.
   */
  @NonNull
  public final CheckBox tvAllowBasket;

  @NonNull
  public final CheckBox tvAllowDg;

  @NonNull
  public final CheckBox tvAllowExtra;

  @NonNull
  public final CheckBox tvAllowFreePrice;

  @NonNull
  public final CheckBox tvAllowHyzc;

  @NonNull
  public final CheckBox tvAllowNegativeInventorySwitch;

  @NonNull
  public final CheckBox tvAllowPeel;

  @NonNull
  public final CheckBox tvAllowPh;

  @NonNull
  public final CheckBox tvAllowUnpack;

  @NonNull
  public final CheckBox tvAllowWebLoginSwitch;

  /**
   * A TextView ending in Permission exists for Basket, Dg, Extra, Hyzc, Peel, Ph and Unpack; the
   * tvAllow fields FreePrice, NegativeInventorySwitch and WebLoginSwitch have none.
   */
  @NonNull
  public final TextView tvBasketPermission;

  @NonNull
  public final TextView tvDgPermission;

  @NonNull
  public final TextView tvExtraName;

  @NonNull
  public final TextView tvExtraPermission;

  @NonNull
  public final TextView tvHyzcPermission;

  @NonNull
  public final TextView tvMlfs;

  /**
   * Every field ending in Switch is typed CheckBox, including tvNegativePromptSwitch,
   * tvSendMsgAfterJsSwitch, tvSendMsgAfterSaleSwitch and tvVoiceEnableSwitch.
   */
  @NonNull
  public final CheckBox tvNegativePromptSwitch;

  @NonNull
  public final TextView tvPeelPermission;

  @NonNull
  public final TextView tvPhPermission;

  @NonNull
  public final CheckBox tvSendMsgAfterJsSwitch;

  @NonNull
  public final CheckBox tvSendMsgAfterSaleSwitch;

  /**
   * The four tip fields are plain TextViews with no paired CheckBox field.
   */
  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvUnpackPermission;

  @NonNull
  public final CheckBox tvVoiceEnableSwitch;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Parameters follow alphabetical field order, which interleaves the two types: ten CheckBox,
   * then six TextView, then a CheckBox, two TextView, two CheckBox, five TextView, a CheckBox and
   * a final TextView. A CheckBox passed where a TextView is expected still compiles, since
   * CheckBox extends TextView, so the order must be kept by hand.
   */
  protected FragmentSettingSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox tvAllowBasket,
      CheckBox tvAllowDg,
      CheckBox tvAllowExtra,
      CheckBox tvAllowFreePrice,
      CheckBox tvAllowHyzc,
      CheckBox tvAllowNegativeInventorySwitch,
      CheckBox tvAllowPeel,
      CheckBox tvAllowPh,
      CheckBox tvAllowUnpack,
      CheckBox tvAllowWebLoginSwitch,
      TextView tvBasketPermission,
      TextView tvDgPermission,
      TextView tvExtraName,
      TextView tvExtraPermission,
      TextView tvHyzcPermission,
      TextView tvMlfs,
      CheckBox tvNegativePromptSwitch,
      TextView tvPeelPermission,
      TextView tvPhPermission,
      CheckBox tvSendMsgAfterJsSwitch,
      CheckBox tvSendMsgAfterSaleSwitch,
      TextView tvTip1,
      TextView tvTip2,
      TextView tvTip3,
      TextView tvTip4,
      TextView tvUnpackPermission,
      CheckBox tvVoiceEnableSwitch,
      TextView tvWeightUnit) {
    // Local field count passes straight to the base class; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllowBasket = tvAllowBasket;
    this.tvAllowDg = tvAllowDg;
    this.tvAllowExtra = tvAllowExtra;
    this.tvAllowFreePrice = tvAllowFreePrice;
    this.tvAllowHyzc = tvAllowHyzc;
    this.tvAllowNegativeInventorySwitch = tvAllowNegativeInventorySwitch;
    this.tvAllowPeel = tvAllowPeel;
    this.tvAllowPh = tvAllowPh;
    this.tvAllowUnpack = tvAllowUnpack;
    this.tvAllowWebLoginSwitch = tvAllowWebLoginSwitch;
    this.tvBasketPermission = tvBasketPermission;
    this.tvDgPermission = tvDgPermission;
    this.tvExtraName = tvExtraName;
    this.tvExtraPermission = tvExtraPermission;
    this.tvHyzcPermission = tvHyzcPermission;
    this.tvMlfs = tvMlfs;
    this.tvNegativePromptSwitch = tvNegativePromptSwitch;
    this.tvPeelPermission = tvPeelPermission;
    this.tvPhPermission = tvPhPermission;
    this.tvSendMsgAfterJsSwitch = tvSendMsgAfterJsSwitch;
    this.tvSendMsgAfterSaleSwitch = tvSendMsgAfterSaleSwitch;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvUnpackPermission = tvUnpackPermission;
    this.tvVoiceEnableSwitch = tvVoiceEnableSwitch;
    this.tvWeightUnit = tvWeightUnit;
  }
}
