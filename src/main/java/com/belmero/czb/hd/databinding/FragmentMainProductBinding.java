/*
 * Exposes no view fields; its constructor only forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main_product.xml that the code reads.
 */
public abstract class FragmentMainProductBinding extends ViewDataBinding {
  protected FragmentMainProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
