/*
 * Collects the views of the network settlement document screen, including the binding of an
 * included header layout, into final fields. The implementation subclass resolves them and hands
 * all ten over through the constructor, which only assigns them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_supplier_settlement_doc_net.xml that the code reads.
 */
public abstract class ActivitySupplierSettlementDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  /**
   * This is not a view but the child binding of the included item_settlement_doc_net_header
   * layout. Its own fields reach into the header's views, and its rebinds are driven by this
   * binding.
   */
  @NonNull
  public final ItemSettlementDocNetHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sumText;

  @NonNull
  public final TextView totalText;

  protected ActivitySupplierSettlementDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      TextView countText,
      TextView dateText,
      ItemSettlementDocNetHeaderBinding headerBinding,
      LinearLayout headerContainer,
      TextView priceText,
      EditText searchInput,
      TextView statusText,
      TextView sumText,
      TextView totalText) {
    // The implementation passes 1 as the local field count, for the included header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.countText = countText;
    this.dateText = dateText;
    this.headerBinding = headerBinding;
    this.headerContainer = headerContainer;
    this.priceText = priceText;
    this.searchInput = searchInput;
    this.statusText = statusText;
    this.sumText = sumText;
    this.totalText = totalText;
  }
}
