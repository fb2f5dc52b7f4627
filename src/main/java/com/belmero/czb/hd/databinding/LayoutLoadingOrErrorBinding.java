/*
 * Abstract binding type for layout_loading_or_error. It exposes an image view, an inner
 * LinearLayout and a text view, which the implementation passes in from mapped slots 1, 2 and 3.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_loading_or_error.xml that the code reads.
 */
public abstract class LayoutLoadingOrErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final LinearLayout loadingRoot;

  @NonNull
  public final TextView loadingTv;

  /**
   * The parameter order must match the slot order that the implementation's constructor uses.
   */
  protected LayoutLoadingOrErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingIv,
      LinearLayout loadingRoot,
      TextView loadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIv = loadingIv;
    this.loadingRoot = loadingRoot;
    this.loadingTv = loadingTv;
  }
}
