/*
 * Connects the btnSubmit view in the activity's layout to the activity's onViewClicked through a
 * debouncing click listener, and removes that link on unbind. The constructor requires the view to
 * exist and keeps it in printBtnView so that unbind can clear its listener. A second unbind
 * throws, because target is already null by then.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplierJSSupplyDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SupplierJSSupplyDocNetActivity target;

  private View printBtnView;

  @UiThread
  public SupplierJSSupplyDocNetActivity_ViewBinding(final SupplierJSSupplyDocNetActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails, naming the method in its message, if the layout has no btnSubmit.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    printBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call to unbind hits the check above.
    target = null;

    printBtnView.setOnClickListener(null);
    printBtnView = null;

    super.unbind();
  }
}
