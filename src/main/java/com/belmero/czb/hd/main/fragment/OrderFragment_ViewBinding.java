/*
 * Binds OrderFragment's submit icon to a click listener on top of the base list binding. unbind
 * detaches that listener first, then lets the base class clear its own bindings.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataFragment_ViewBinding;

public class OrderFragment_ViewBinding extends SimpleListDataFragment_ViewBinding {
  private OrderFragment target;

  private View viewIvSubmit;

  @UiThread

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {

    // The base binding runs first, so the inherited list views are bound before the submit icon is
    // looked up.
    super(target, source);

    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");

    viewIvSubmit = view;

    view.setOnClickListener(new OrderFragmentClickListener(this, target));
  }

  @Override
  public void unbind() {

    // A second unbind throws here, before the base unbind can run again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvSubmit.setOnClickListener(null);
    this.viewIvSubmit = null;

    super.unbind();
  }
}
