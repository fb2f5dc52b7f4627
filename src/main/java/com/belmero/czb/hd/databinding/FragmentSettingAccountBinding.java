/*
 * Holds the account layout's views that callers use, seven TextViews, two CheckBoxes and a plain
 * View, as public final fields set once by the constructor. The base class wires no listeners, so
 * reading or changing the CheckBox states is left to the code that holds the binding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_account.xml that the code reads.
 */
public abstract class FragmentSettingAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final CheckBox autoLoginSwitch;

  @NonNull
  public final CheckBox changeAccountSwitch;

  @NonNull
  public final TextView inviteStateText;

  @NonNull
  public final TextView msgCountText;

  /**
   * This field is typed only as View, so callers can change its visibility or click handling but
   * no widget-specific state.
   */
  @NonNull
  public final View ownerOnlyView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView registerDateText;

  @NonNull
  public final TextView tenantNameText;

  @NonNull
  public final TextView usernameText;

  /**
   * Parameters follow the field order, and the subclass must pass each view in this order.
   * Same-typed neighbours, such as the two CheckBoxes, would still compile if swapped.
   */
  protected FragmentSettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText,
      CheckBox autoLoginSwitch,
      CheckBox changeAccountSwitch,
      TextView inviteStateText,
      TextView msgCountText,
      View ownerOnlyView,
      TextView phoneText,
      TextView registerDateText,
      TextView tenantNameText,
      TextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.autoLoginSwitch = autoLoginSwitch;
    this.changeAccountSwitch = changeAccountSwitch;
    this.inviteStateText = inviteStateText;
    this.msgCountText = msgCountText;
    this.ownerOnlyView = ownerOnlyView;
    this.phoneText = phoneText;
    this.registerDateText = registerDateText;
    this.tenantNameText = tenantNameText;
    this.usernameText = usernameText;
  }
}
