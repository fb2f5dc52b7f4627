package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_supply_product.xml that the code reads.
 */
public abstract class DialogSupplyProductBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSupplyProductSearch;

  @NonNull
  public final ItemSupplyProductHeaderBinding listHeader;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView typeRv;

  /**
   * The purchase and the revise product dialogs name the same views differently: searchEt,
   * searchEdit and etSupplyProductSearch are the one search field, productRv, listRecycler and
   * rvProduct the one product list, typeRv and rvProductType the one type list.
   */
  protected DialogSupplyProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEt,
      ItemSupplyProductHeaderBinding listHeader,
      RecyclerView productRv,
      RecyclerView typeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSupplyProductSearch = searchEt;
    this.listHeader = listHeader;
    this.listRecycler = productRv;
    this.productRv = productRv;
    this.rvProduct = productRv;
    this.rvProductType = typeRv;
    this.searchEdit = searchEt;
    this.searchEt = searchEt;
    this.typeRv = typeRv;
  }
}
