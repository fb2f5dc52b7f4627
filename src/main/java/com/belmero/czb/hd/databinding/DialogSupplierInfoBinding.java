/*
 * Exposes the supplier info dialog's edit fields, labels and check box as typed final fields. The
 * concrete subclass fills them once, through the protected constructor, so the references stay
 * fixed for the binding's life.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_supplier_info.xml that the code reads.
 */
public abstract class DialogSupplierInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final TextView bankLabel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final EditText taxEdit;

  @NonNull
  public final TextView titleLabel;

  /**
   * Parameters are positional, in alphabetical field order. Several EditText arguments share a
   * type, so swapping two of them would compile and attach the wrong view to a field.
   */
  protected DialogSupplierInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit,
      EditText addressEdit,
      TextView bankLabel,
      CheckBox checkBox,
      TextView contactLabel,
      EditText emailEdit,
      EditText nameEdit,
      EditText phoneEdit,
      EditText remarkEdit,
      EditText taxEdit,
      TextView titleLabel) {
    // The subclass passes a local field count of 0, because this layout includes no other binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.addressEdit = addressEdit;
    this.bankLabel = bankLabel;
    this.checkBox = checkBox;
    this.contactLabel = contactLabel;
    this.emailEdit = emailEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.taxEdit = taxEdit;
    this.titleLabel = titleLabel;
  }
}
