/*
 * Wires the month field of BasketSummaryActivity to its onViewClicked handler through a debouncing
 * click listener, and undoes that wiring on unbind. The parent binding handles the views of the
 * shared list screen, so this class adds only the one click binding and hands off to super.unbind
 * at the end.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class BasketSummaryActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private BasketSummaryActivity target;

  private View happenMonthView;

  @UiThread
  public BasketSummaryActivity_ViewBinding(BasketSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no month view, so the
    // error shows up at bind time.
    view = Utils.findRequiredView(source, R.id.txtv_happen_month, "method 'onViewClicked'");
    happenMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. target is cleared first, so the activity is no longer held here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    happenMonthView.setOnClickListener(null);
    happenMonthView = null;

    super.unbind();
  }
}
