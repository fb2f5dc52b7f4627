/*
 * Wires a SupplierEditDialogFragment's views to its handlers. The constructor finds the close,
 * cancel and submit buttons and sends their clicks to the target's onViewClicked. It also adds a
 * text watcher on email_edit that passes the edited text to onSupplierNameTextChanged. The views
 * and the watcher are kept in fields so unbind can detach exactly what was attached. unbind may
 * run only once after construction, and a second call throws.
 */
package com.belmero.czb.hd.supplier.fragment;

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

public class SupplierEditDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private SupplierEditDialogFragment target;

  private View cancelButtonView;

  private View closeButtonView;

  private View submitButtonView;

  private View emailEditView;

  /**
   * Kept so unbind can remove this same watcher instance from the field.
   */
  private TextWatcher emailEditTextWatcher;

  @UiThread
  public SupplierEditDialogFragment_ViewBinding(final SupplierEditDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    closeButtonView = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier one is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is cast to TextView below, so email_edit must be a TextView or a subclass such as
    // EditText, or a ClassCastException follows.
    view = Utils.findRequiredView(source, R.id.email_edit, "method 'onSupplierNameTextChanged'");
    emailEditView = view;
    emailEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards the text. It fires on every edit, including text set
        // from code.
        target.onSupplierNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(emailEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its field is dropped, so the view no longer refers back to
    // the handlers or the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    ((TextView) emailEditView).removeTextChangedListener(emailEditTextWatcher);
    emailEditTextWatcher = null;
    emailEditView = null;
  }
}
