/*
 * Declares the abstract data-binding type for item_vip_pay_summary_header.xml. It exposes the
 * ye_title_text view as yeTitleText, typed only as View, so callers get just the View API.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_vip_pay_summary_header.xml that the code reads.
 */
public abstract class ItemVipPaySummaryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View yeTitleText;

  protected ItemVipPaySummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View yeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yeTitleText = yeTitleText;
  }
}
