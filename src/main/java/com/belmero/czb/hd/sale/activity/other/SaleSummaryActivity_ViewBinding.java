/*
 * Extends the parent's list bindings: the constructor runs super first, then keeps each looked-up
 * view so unbind can later clear its listener. unbind may succeed only once per instance.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * Wires the product-type and month-query views to onFilterClicked and detaches both on unbind.
 */
public class SaleSummaryActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SaleSummaryActivity activity;

  private View productTypeView;

  private View saleQueryView;

  @UiThread
  public SaleSummaryActivity_ViewBinding(final SaleSummaryActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the string names the target method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_product_type, "method 'onFilterClicked'");
    productTypeView = view;
    view.setOnClickListener(new SaleSummaryProductTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sale_query, "method 'onFilterClicked'");
    saleQueryView = view;
    view.setOnClickListener(new SaleSummarySaleQueryClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind fails here because the first call nulls activity.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    // Listeners are detached before the parent releases its own bindings.
    productTypeView.setOnClickListener(null);
    productTypeView = null;
    saleQueryView.setOnClickListener(null);
    saleQueryView = null;

    super.unbind();
  }
}
