/*
 * Connects the fragment's views to its handler methods. The cancel and remark buttons forward
 * clicks to onViewClicked through a debouncing listener. amountEdit forwards focus changes to
 * onFocusedChanged and finished text edits to afterTextChanged. The constructor finds each view by
 * id, and unbind detaches the same listeners and can run only once.
 */
package com.belmero.czb.hd.vip.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * The stored views and watcher let unbind remove exactly what the constructor attached.
 */
public class VipHistoryDebtDialogFragment_ViewBinding implements Unbinder {
  private VipHistoryDebtDialogFragment target;

  private View cancelButtonView;

  private View remarkButtonView;

  private View amountEditView;

  private TextWatcher amountEditTextWatcher;

  @UiThread
  public VipHistoryDebtDialogFragment_ViewBinding(final VipHistoryDebtDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the handler
    // for that error.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // Clicks arriving too close together are dropped here, in addition to the fragment's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkButton, "method 'onViewClicked'");
    remarkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amountEdit, "method 'onFocusedChanged' and method 'afterTextChanged'");
    amountEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    // Only the after-change callback forwards, matching the AFTER_TEXT_CHANGED binding, and the
    // other two are left empty.
    amountEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(amountEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    remarkButtonView.setOnClickListener(null);
    remarkButtonView = null;
    amountEditView.setOnFocusChangeListener(null);
    ((TextView) amountEditView).removeTextChangedListener(amountEditTextWatcher);
    amountEditTextWatcher = null;
    amountEditView = null;
  }
}
