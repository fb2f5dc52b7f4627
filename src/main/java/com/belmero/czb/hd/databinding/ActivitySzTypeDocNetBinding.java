/*
 * Exposes five TextViews of activity_sz_type_doc_net as public final fields, each assigned once in
 * the protected constructor from the argument of the same name.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sz_type_doc_net.xml that the code reads.
 */
public abstract class ActivitySzTypeDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalText;

  /**
   * The view arguments must come in this order; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivitySzTypeDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText,
      TextView countText,
      TextView noteText,
      TextView statusText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.countText = countText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.totalText = totalText;
  }
}
