/*
 * Connects five views of TenantProfitSaleDetailActivtiy to its onViewClicked through
 * DebouncingOnClickListener: back, month text, the start and end date inputs, and the mode toggle.
 * Each listener passes the clicked view itself, so onViewClicked can switch on its id. Every view
 * is kept in a field so unbind can remove its listener, and the remaining bindings come from
 * SimpleListDataActivity_ViewBinding.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class TenantProfitSaleDetailActivtiy_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private TenantProfitSaleDetailActivtiy target;

  /**
   * Each of these fields holds a bound view only between the constructor and unbind, which clears
   * the view's listener and drops the reference.
   */
  private View backView;

  private View moveMonthTextView;

  private View inputDateStartView;

  private View inputDateEndView;

  private View modeToggleTextView;

  @UiThread
  public TenantProfitSaleDetailActivtiy_ViewBinding(final TenantProfitSaleDetailActivtiy target,
      View source) {
    super(target, source);

    this.target = target;

    // Every view is required: findRequiredView throws if any of these ids is missing from the
    // layout, and the description names onViewClicked in that error.
    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_month_text, "method 'onViewClicked'");
    moveMonthTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_input_date_start, "method 'onViewClicked'");
    inputDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_input_date_end, "method 'onViewClicked'");
    inputDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_toggle_text, "method 'onViewClicked'");
    modeToggleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound marker, so a second unbind throws instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    moveMonthTextView.setOnClickListener(null);
    moveMonthTextView = null;
    inputDateStartView.setOnClickListener(null);
    inputDateStartView = null;
    inputDateEndView.setOnClickListener(null);
    inputDateEndView = null;
    modeToggleTextView.setOnClickListener(null);
    modeToggleTextView = null;

    // The base bindings are released last, after this class's own listeners have been removed.
    super.unbind();
  }
}
