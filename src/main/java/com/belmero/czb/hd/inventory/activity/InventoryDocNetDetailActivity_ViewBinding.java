/*
 * Binds the back and share buttons of InventoryDocNetDetailActivity to their click listener
 * classes and keeps the views so unbind can detach them.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class InventoryDocNetDetailActivity_ViewBinding implements Unbinder {
  private InventoryDocNetDetailActivity target;

  private View backButton;

  private View shareButton;

  @UiThread
  public InventoryDocNetDetailActivity_ViewBinding(final InventoryDocNetDetailActivity target,
      View source) {
    // target stays non-null while bound and is the flag unbind checks.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new InventoryDocNetDetailBackButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_button, "method 'onViewClicked'");
    shareButton = view;
    view.setOnClickListener(new InventoryDocNetDetailShareButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first; both listeners are then set
    // to null and the view references dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButton.setOnClickListener(null);
    backButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
