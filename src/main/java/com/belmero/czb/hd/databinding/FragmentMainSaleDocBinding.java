/*
 * Exposes seven views of a bound layout as final fields: a search EditText, a RecyclerView and
 * five TextViews. A subclass constructor sets each of them once, after ViewDataBinding takes the
 * component, root and observed-field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_main_sale_doc.xml that the code reads.
 */
public abstract class FragmentMainSaleDocBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Filled from the view with id base_recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvShowStat;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Parameter order matches slots 1 to 7 of the Impl.
   */
  protected FragmentMainSaleDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      RecyclerView recyclerView,
      TextView tvDocType,
      TextView tvEmployee,
      TextView tvEndDate,
      TextView tvShowStat,
      TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvDocType = tvDocType;
    this.tvEmployee = tvEmployee;
    this.tvEndDate = tvEndDate;
    this.tvShowStat = tvShowStat;
    this.tvStartDate = tvStartDate;
  }
}
