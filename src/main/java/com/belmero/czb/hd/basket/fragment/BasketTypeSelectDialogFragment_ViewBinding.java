/*
 * Connects the select dialog's views to its handlers. The close, select-all and confirm buttons
 * get click listeners, and the search box gets both a focus listener and a text watcher; each
 * listener holds this binding and the fragment. unbind detaches them all and may run only once.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class BasketTypeSelectDialogFragment_ViewBinding implements Unbinder {
  private BasketTypeSelectDialogFragment target;

  private View closeDialogImageButtonView;

  private View selectAllButtonView;

  private View confirmButtonView;

  private View searchEditTextView;

  private TextWatcher searchEditTextTextWatcher;

  @UiThread
  public BasketTypeSelectDialogFragment_ViewBinding(BasketTypeSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is absent from the layout, and the description string
    // names the handler in that error.
    view = Utils.findRequiredView(source, R.id.closeDialogImageButton, "method 'onViewClicked'");
    closeDialogImageButtonView = view;
    view.setOnClickListener(new BasketTypeSelectCloseDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.selectAllButton, "method 'onViewClicked'");
    selectAllButtonView = view;
    view.setOnClickListener(new BasketTypeSelectSelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new BasketTypeSelectConfirmClickListener(this, target));
    // This one view carries two handlers, so its description names both methods for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEditTextView = view;
    view.setOnFocusChangeListener(new BasketTypeSelectFocusListener(this, target));
    // The watcher is kept in a field because unbind must remove this same instance.
    searchEditTextTextWatcher = new BasketTypeSelectTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchEditTextTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeDialogImageButtonView.setOnClickListener(null);
    closeDialogImageButtonView = null;
    selectAllButtonView.setOnClickListener(null);
    selectAllButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    // Both listeners on the search box are removed: the focus listener by setting it to null, and
    // the watcher by passing the stored instance.
    searchEditTextView.setOnFocusChangeListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextTextWatcher);
    searchEditTextTextWatcher = null;
    searchEditTextView = null;
  }
}
