/*
 * Binds the month label to SupplyBasketSummaryActivity through a SupplyBasketSummaryClickListener
 * and undoes that wiring in unbind, after which the base class releases its own views.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * Wires the month label (txtv_happen_month) to onViewClicked through a debouncing listener.
 */
public class SupplyBasketSummaryActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SupplyBasketSummaryActivity target;

  private View closeButtonView;

  @UiThread
  public SupplyBasketSummaryActivity_ViewBinding(SupplyBasketSummaryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks txtv_happen_month; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.txtv_happen_month, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new SupplyBasketSummaryClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A null target marks bindings already released, so a second unbind throws instead of running
    // twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener first stops the view from keeping the activity reachable after unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
