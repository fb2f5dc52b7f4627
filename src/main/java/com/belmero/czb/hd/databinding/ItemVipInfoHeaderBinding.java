/*
 * Declares the abstract data-binding type for item_vip_info_header.xml. It has no view fields of
 * its own, and its constructor forwards to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_vip_info_header.xml that the code reads.
 */
public abstract class ItemVipInfoHeaderBinding extends ViewDataBinding {
  protected ItemVipInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
