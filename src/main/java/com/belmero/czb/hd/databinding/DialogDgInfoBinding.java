/*
 * Holds typed references to the code, name and phone fields, the two check boxes and the title
 * text of the dg info dialog; the subclass constructor assigns them once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_dg_info.xml that the code reads.
 */
public abstract class DialogDgInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  /**
   * A CheckBox despite the name; callers read it through the CheckBox API.
   */
  @NonNull
  public final CheckBox enableSwitch;

  @NonNull
  public final EditText nameEdit;

  /**
   * Also a CheckBox, filled from the view with id permission_switch.
   */
  @NonNull
  public final CheckBox permissionSwitch;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView titleText;

  /**
   * The six views arrive in the same order as Impl slots 1 to 6, and _localFieldCount is 0 from
   * the Impl.
   */
  protected DialogDgInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEdit,
      CheckBox enableSwitch,
      EditText nameEdit,
      CheckBox permissionSwitch,
      EditText phoneEdit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.enableSwitch = enableSwitch;
    this.nameEdit = nameEdit;
    this.permissionSwitch = permissionSwitch;
    this.phoneEdit = phoneEdit;
    this.titleText = titleText;
  }
}
