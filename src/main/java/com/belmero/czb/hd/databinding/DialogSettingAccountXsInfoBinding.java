/*
 * Exposes the list and the text view of the dialog_setting_account_xs_info layout as final fields,
 * each assigned once by a subclass constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_setting_account_xs_info.xml that the code reads.
 */
public abstract class DialogSettingAccountXsInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  protected DialogSettingAccountXsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView textView) {
    // The field count passed on belongs to the base class; this class itself adds only view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
