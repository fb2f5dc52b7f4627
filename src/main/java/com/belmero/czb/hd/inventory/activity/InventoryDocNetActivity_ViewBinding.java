/*
 * Wires the action button of InventoryDocNetActivity to an InventoryDocNetClickListener on top of
 * the base list bindings, and undoes that on unbind.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class InventoryDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private InventoryDocNetActivity target;

  private View actionButton;

  @UiThread
  public InventoryDocNetActivity_ViewBinding(final InventoryDocNetActivity target, View source) {
    // The base list views are bound first by the superclass.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_button, "method 'onEmployeeFilterClicked'");
    actionButton = view;
    view.setOnClickListener(new InventoryDocNetClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first; this class's listener is
    // removed before super.unbind releases the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    actionButton.setOnClickListener(null);
    actionButton = null;

    super.unbind();
  }
}
