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

  protected DialogSupplyProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSupplyProductSearch,
      ItemSupplyProductHeaderBinding listHeader,
      RecyclerView listRecycler,
      RecyclerView productRv,
      RecyclerView rvProduct,
      RecyclerView rvProductType,
      EditText searchEdit,
      EditText searchEt,
      RecyclerView typeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSupplyProductSearch = etSupplyProductSearch;
    this.listHeader = listHeader;
    this.listRecycler = listRecycler;
    this.productRv = productRv;
    this.rvProduct = rvProduct;
    this.rvProductType = rvProductType;
    this.searchEdit = searchEdit;
    this.searchEt = searchEt;
    this.typeRv = typeRv;
  }
}
