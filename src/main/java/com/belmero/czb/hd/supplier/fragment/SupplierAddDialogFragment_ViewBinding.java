/*
 * Binds SupplierAddDialogFragment's views. The constructor finds the close, cancel and submit
 * buttons and email_edit in the source view. It gives each button a debouncing listener that calls
 * onViewClicked and adds a TextWatcher that forwards afterTextChanged to
 * onSupplierNameTextChanged. unbind reverses all of this once and clears every reference.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierAddDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SupplierAddDialogFragment target;

  private View closeButtonView;

  private View cancelButtonView;

  private View submitButtonView;

  private View nameEditView;

  /**
   * Kept so that unbind can remove the same watcher instance it added.
   */
  private TextWatcher nameEditTextWatcher;

  @UiThread
  public SupplierAddDialogFragment_ViewBinding(final SupplierAddDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // button stops binding here.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new SupplierAddDialogCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new SupplierAddDialogCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    submitButtonView = view;
    view.setOnClickListener(new SupplierAddDialogSubmitListener(this, target));
    view = Utils.findRequiredView(source, R.id.email_edit, "method 'onSupplierNameTextChanged'");
    nameEditView = view;
    // Only afterTextChanged forwards, so the pinyin is recomputed from the full name text after
    // each edit.
    nameEditTextWatcher = new android.text.TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onSupplierNameTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws here instead of failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    ((TextView) nameEditView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditView = null;
  }
}
