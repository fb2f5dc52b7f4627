/*
 * Connects the avatar view in the inflated layout to MainActivity.onViewClick through a click
 * listener, and removes that listener on unbind. The constructor requires the avatar_image view to
 * exist; a second unbind throws IllegalStateException.
 */
package com.belmero.czb.hd.main;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View avatarImageView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_image, "method 'onViewClick'");
    avatarImageView = view;
    view.setOnClickListener(new MainActivityClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    avatarImageView.setOnClickListener(null);
    avatarImageView = null;
  }
}
