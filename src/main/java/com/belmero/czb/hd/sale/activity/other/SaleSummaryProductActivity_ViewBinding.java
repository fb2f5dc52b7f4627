/*
 * Attaches the print view of SaleSummaryProductActivity to a debouncing listener that calls
 * onViewClicked, and removes it on unbind.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SaleSummaryProductActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SaleSummaryProductActivity activity;

  private View printView;

  @UiThread
  public SaleSummaryProductActivity_ViewBinding(final SaleSummaryProductActivity target,
      View source) {
    super(target, source);

    this.activity = target;

    View view;
    // Throws if the layout has no tv_print, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new SaleSummaryProductClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Unbinding twice fails here because the first call nulls activity.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    // Cleared before super.unbind releases the inherited bindings.
    printView.setOnClickListener(null);
    printView = null;

    super.unbind();
  }
}
