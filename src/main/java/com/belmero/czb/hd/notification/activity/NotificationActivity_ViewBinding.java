package com.belmero.czb.hd.notification.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Connects the close button (the binding's backButton) to onViewClicked and removes that link
 * again in unbind().
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View closeView;

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no close button.
    view = Utils.findRequiredView(source, R.id.btn_supply_product_cancel, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new NotificationClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listener stops the view from holding the activity after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
