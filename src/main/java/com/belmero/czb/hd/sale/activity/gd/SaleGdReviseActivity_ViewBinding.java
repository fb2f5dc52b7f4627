/*
 * Wires five views of SaleGdReviseActivity, the close, clear cart, confirm, clear search and
 * search text views, each to its own debounced listener class, and all of them end in the
 * activity's onViewClicked with the tapped view. The constructor attaches the listeners; unbind
 * removes each one and drops the view references. Unlike the doc-list binding, this class
 * implements Unbinder directly, so there is no base binding to release.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleGdReviseActivity_ViewBinding implements Unbinder {
  private SaleGdReviseActivity target;

  private View closeView;

  private View clearCartView;

  private View confirmView;

  private View clearSearchView;

  private View searchTextView;

  @UiThread
  public SaleGdReviseActivity_ViewBinding(SaleGdReviseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, so the layout must contain all five
    // views.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new SaleGdReviseCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear_cart, "method 'onViewClicked'");
    clearCartView = view;
    view.setOnClickListener(new SaleGdReviseClearCartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new SaleGdReviseConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "method 'onViewClicked'");
    clearSearchView = view;
    view.setOnClickListener(new SaleGdReviseClearSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_search_text, "method 'onViewClicked'");
    searchTextView = view;
    view.setOnClickListener(new SaleGdReviseSearchTextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGdReviseActivity target = this.target;
    // Guards against a double unbind: target is cleared on the first call and this throws on the
    // second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops the views from calling into an activity that is going away.
    closeView.setOnClickListener(null);
    closeView = null;
    clearCartView.setOnClickListener(null);
    clearCartView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
