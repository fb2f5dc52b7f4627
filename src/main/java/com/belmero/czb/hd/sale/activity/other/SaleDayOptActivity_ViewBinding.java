/*
 * Connects the tv_type view to SaleDayOptActivity.onClick through a debounced listener and removes
 * that listener on unbind, on top of the bindings its superclass sets up.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SaleDayOptActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SaleDayOptActivity target;

  private View typeView;

  @UiThread
  public SaleDayOptActivity_ViewBinding(final SaleDayOptActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout has no tv_type, and the string names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws. The activity's own listener is removed before
    // super.unbind releases the inherited bindings.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.typeView.setOnClickListener(null);
    this.typeView = null;

    super.unbind();
  }
}
