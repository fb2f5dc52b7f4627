/*
 * Base binding for dialog_vip_opr.xml exposing no views; the constructor just forwards the
 * component, root and local field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_vip_opr.xml that the code reads.
 */
public abstract class DialogVipOprBinding extends ViewDataBinding {
  protected DialogVipOprBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
