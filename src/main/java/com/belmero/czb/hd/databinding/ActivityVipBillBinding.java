/*
 * Exposes the list, the search field and one text view of the activity_vip_bill layout as typed
 * fields. ActivityVipBillBindingImpl looks them up by id and hands them to the protected
 * constructor, which fixes each reference in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_vip_bill.xml that the code reads.
 */
public abstract class ActivityVipBillBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView textFourth;

  protected ActivityVipBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EditText searchInput,
      TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.textFourth = textFourth;
  }
}
