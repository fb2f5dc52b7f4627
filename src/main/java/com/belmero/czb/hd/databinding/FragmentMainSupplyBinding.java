/*
 * Holds typed references to the thirteen views of the supply layout that callers use, as public
 * final fields filled once by the constructor. A subclass finds the views in the inflated
 * hierarchy and passes them in the order the parameters list them. That order follows the field
 * names alphabetically, not the slot numbers the subclass uses.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearEditText;

/**
 * Views of fragment_main_supply.xml that the code reads.
 */
public abstract class FragmentMainSupplyBinding extends ViewDataBinding {
  @NonNull
  public final View btnInsertDate;

  @NonNull
  public final CheckBox cbInsertState;

  @NonNull
  public final TextView cc;

  @NonNull
  public final TextView insertDate;

  @NonNull
  public final ClearEditText last;

  @NonNull
  public final ClearEditText mobilePhone;

  @NonNull
  public final TextView pc;

  @NonNull
  public final ClearEditText plateNo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View submit;

  @NonNull
  public final View summary;

  @NonNull
  public final TextView tc;

  @NonNull
  public final TextView tm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable objects the
   * binding can track. The views are stored as given, so a caller must pass each one non-null to
   * keep the NonNull contract on the fields.
   */
  protected FragmentMainSupplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnInsertDate,
      CheckBox cbInsertState,
      TextView cc,
      TextView insertDate,
      ClearEditText last,
      ClearEditText mobilePhone,
      TextView pc,
      ClearEditText plateNo,
      RecyclerView recyclerView,
      View submit,
      View summary,
      TextView tc,
      TextView tm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInsertDate = btnInsertDate;
    this.cbInsertState = cbInsertState;
    this.cc = cc;
    this.insertDate = insertDate;
    this.last = last;
    this.mobilePhone = mobilePhone;
    this.pc = pc;
    this.plateNo = plateNo;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.summary = summary;
    this.tc = tc;
    this.tm = tm;
  }
}
