/*
 * Exposes two TextViews of activity_transfer, centerTextView and emptyText, as public final fields
 * set once by the protected constructor in that argument order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_transfer.xml that the code reads.
 */
public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTextView;

  @NonNull
  public final TextView emptyText;

  /**
   * The local field count is passed straight to ViewDataBinding.
   */
  protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTextView,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTextView = centerTextView;
    this.emptyText = emptyText;
  }
}
