/*
 * Types the binding of a layout that exposes no child views, and the constructor only hands its
 * three arguments to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_dg_wechat_header.xml that the code reads.
 */
public abstract class ItemDgWechatHeaderBinding extends ViewDataBinding {
  protected ItemDgWechatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
