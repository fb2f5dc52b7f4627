/*
 * Holds typed references to thirteen views of dialog_vip_info.xml: nine text fields, two check
 * boxes and two labels. Callers reach them as fields instead of looking them up by id. The
 * subclass finds the views and passes them to the protected constructor in a fixed order. The
 * constructor stores each one in a final field, so the references never change after construction.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_vip_info.xml that the code reads.
 */
public abstract class DialogVipInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText birthdayEdit;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText extraEdit;

  @NonNull
  public final CheckBox femaleCheckBox;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final CheckBox maleCheckBox;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText remarkEdit;

  /**
   * Parameters arrive in the order the subclass casts slots 1 to 13 of its mapped view array.
   * Reordering them here without matching the casts there would put a view in the wrong field or
   * fail a cast.
   */
  protected DialogVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEdit,
      EditText birthdayEdit,
      TextView birthdayLabel,
      EditText emailEdit,
      EditText extraEdit,
      CheckBox femaleCheckBox,
      TextView genderLabel,
      CheckBox maleCheckBox,
      EditText nameEdit,
      EditText noteEdit,
      TextView noteLabel,
      EditText phoneEdit,
      EditText remarkEdit) {
    // Lets ViewDataBinding record the binding component, root and local field count before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.birthdayEdit = birthdayEdit;
    this.birthdayLabel = birthdayLabel;
    this.emailEdit = emailEdit;
    this.extraEdit = extraEdit;
    this.femaleCheckBox = femaleCheckBox;
    this.genderLabel = genderLabel;
    this.maleCheckBox = maleCheckBox;
    this.nameEdit = nameEdit;
    this.noteEdit = noteEdit;
    this.noteLabel = noteLabel;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
  }
}
