/*
 * Connects the dialog's views to its annotated handlers. The constructor finds the combine check
 * box and the four clickable views by id, routes the check box to `onCheckChanged` and the four
 * clicks through debouncing listeners to `onViewClicked`, and keeps each view so that `unbind` can
 * detach its listener. `unbind` clears the target and all the views, and a second call throws.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class BasketReturnDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and `unbind`; this is what the double-unbind check tests.
   */
  private BasketReturnDialogFragment target;

  private View combineCheckBoxView;

  private View cancelButtonView;

  private View dismissButtonView;

  private View submitButtonView;

  private View titleView;

  @UiThread
  public BasketReturnDialogFragment_ViewBinding(final BasketReturnDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the layout lacks the id. The description string names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.combineCheckBox, "method 'onCheckChanged'");
    combineCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // The debouncing listener drops a click that comes while an earlier bound click is still
    // pending, which adds to the `submitting` guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismissButton, "method 'onViewClicked'");
    dismissButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onViewClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_view, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Prevents a second unbind, which would otherwise dereference views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) combineCheckBoxView).setOnCheckedChangeListener(null);
    combineCheckBoxView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
