/*
 * Connects the search button and the two date views of a SimpleListDataFragment to click
 * listeners, then releases them in unbind. The constructor runs on the UI thread with the
 * fragment's root view, and unbind may be called only once.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SimpleListDataFragment_ViewBinding implements Unbinder {
  private SimpleListDataFragment target;

  private View resetButton;

  private View startDateButton;

  private View endDateButton;

  @UiThread
  public SimpleListDataFragment_ViewBinding(final SimpleListDataFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id, naming the bound method in its message.
    resetButton = Utils.findRequiredView(source, R.id.simple_search_button, "method 'onSimpleViewClicked'");
    resetButton.setOnClickListener(new SimpleListDataFragmentSimpleSearchClickListener(this, target));
    startDateButton = Utils.findRequiredView(source, R.id.base_start_date, "method 'onSimpleViewClicked'");
    startDateButton.setOnClickListener(new SimpleListDataFragmentBaseStartDateClickListener(this, target));
    endDateButton = Utils.findRequiredView(source, R.id.base_end_date, "method 'onSimpleViewClicked'");
    endDateButton.setOnClickListener(new SimpleListDataFragmentBaseEndDateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener and view drops the references back to the fragment once it is
    // unbound.
    resetButton.setOnClickListener(null);
    resetButton = null;
    startDateButton.setOnClickListener(null);
    startDateButton = null;
    endDateButton.setOnClickListener(null);
    endDateButton = null;
  }
}
