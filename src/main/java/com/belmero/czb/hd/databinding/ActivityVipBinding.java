/*
 * Exposes the activity_vip layout's views as typed fields: a title text view, the list, the search
 * field, two more text views and the binding of an included header layout. ActivityVipBindingImpl
 * finds these and passes them to the protected constructor, which stores each in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_vip.xml that the code reads.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTextView;

  /**
   * A nested binding object for the included item_vip_header layout, not a view; the header's own
   * views are reached through it.
   */
  @NonNull
  public final ItemVipHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTextView,
      ItemVipHeaderBinding headerBinding,
      RecyclerView recyclerView,
      EditText searchInput,
      TextView textFifth,
      TextView textSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTextView = centerTextView;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }
}
