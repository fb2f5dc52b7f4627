/*
 * Exposes a TextView, a RecyclerView, an EditText and an ImageView of activity_vip_all_bill as
 * public final fields, each set once by the protected constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_vip_all_bill.xml that the code reads.
 */
public abstract class ActivityVipAllBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Each argument is stored unchanged, so a subclass must pass the four views in this order;
   * _localFieldCount goes to ViewDataBinding.
   */
  protected ActivityVipAllBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText,
      RecyclerView recyclerView,
      EditText searchEdit,
      ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
  }
}
