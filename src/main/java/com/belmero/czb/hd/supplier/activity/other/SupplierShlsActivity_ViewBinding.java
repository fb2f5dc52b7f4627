/*
 * Connects three views in the activity's layout (zdlsBtn, workBtn and btnWork) to the activity's
 * onViewClicked through debouncing click listeners. Each listener passes on the clicked view, so
 * the activity tells the buttons apart by id. The constructor requires all three views to exist
 * and keeps them in fields. unbind clears each listener, drops the references and then lets the
 * base class release its own bindings. A second unbind throws.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplierShlsActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SupplierShlsActivity target;

  private View zdlsBtnView;

  private View workBtnView;

  private View btnWorkView;

  @UiThread
  public SupplierShlsActivity_ViewBinding(final SupplierShlsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The local variable view is reused for each of the three lookups. Each lookup fails if its id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.zdlsBtn, "method 'onViewClicked'");
    zdlsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.workBtn, "method 'onViewClicked'");
    workBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWork, "method 'onViewClicked'");
    btnWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the check above instead of touching views
    // that have already been nulled.
    target = null;

    zdlsBtnView.setOnClickListener(null);
    zdlsBtnView = null;
    workBtnView.setOnClickListener(null);
    workBtnView = null;
    btnWorkView.setOnClickListener(null);
    btnWorkView = null;

    super.unbind();
  }
}
