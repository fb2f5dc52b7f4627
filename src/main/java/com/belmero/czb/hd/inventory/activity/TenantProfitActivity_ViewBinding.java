/*
 * Connects TenantProfitActivity's month text to onViewClicked through a DebouncingOnClickListener,
 * on top of the bindings made by SimpleListDataActivity_ViewBinding. unbind removes that listener
 * again.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class TenantProfitActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private TenantProfitActivity target;

  private View moveMonthTextView;

  @UiThread
  public TenantProfitActivity_ViewBinding(final TenantProfitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if move_month_text is missing from the layout, and the description
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.move_month_text, "method 'onViewClicked'");
    moveMonthTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound marker, so a second unbind throws instead of touching a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    moveMonthTextView.setOnClickListener(null);
    moveMonthTextView = null;

    super.unbind();
  }
}
