/*
 * Binds WebDialogFragment's close image to a WebDialogClickListener and removes that binding again
 * in unbind.
 */
package com.belmero.czb.hd.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class WebDialogFragment_ViewBinding implements Unbinder {
  private WebDialogFragment target;

  private View closeImageView;

  @UiThread
  public WebDialogFragment_ViewBinding(final WebDialogFragment target, View source) {
    this.target = target;

    View view;
    // The close_image_view must exist in source; the description string names the bound method in
    // the error raised when it is absent.
    view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onViewClicked'");
    closeImageView = view;
    view.setOnClickListener(new WebDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run once per binding, since a second call finds target already null and throws.
    // Clearing the listener drops the view's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
