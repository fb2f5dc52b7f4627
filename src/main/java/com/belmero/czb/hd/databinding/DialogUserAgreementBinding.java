/*
 * Exposes three final text views, top, middle and bottom, assigned once from the subclass
 * constructor. executeBindings writes nothing to them, so their text is set by callers.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_user_agreement.xml that the code reads.
 */
public abstract class DialogUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContentBottom;

  @NonNull
  public final TextView tvContentMiddle;

  @NonNull
  public final TextView tvContentTop;

  /**
   * The parameters come in bottom, middle, top order, matching slots 1, 2 and 3.
   */
  protected DialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContentBottom,
      TextView tvContentMiddle,
      TextView tvContentTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContentBottom = tvContentBottom;
    this.tvContentMiddle = tvContentMiddle;
    this.tvContentTop = tvContentTop;
  }
}
