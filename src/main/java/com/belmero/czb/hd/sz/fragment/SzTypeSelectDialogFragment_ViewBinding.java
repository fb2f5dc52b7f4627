/*
 * Connects the SzTypeSelect dialog layout to its fragment. The close button gets an anonymous
 * debounced listener that calls the parameterless onViewClicked. searchEdit gets a focus listener
 * and a TextWatcher feeding onSearchEtFocusChanged and onSearchEtTextChanged. unbind removes all
 * three hooks and nulls the stored references, so the views no longer hold the fragment.
 */
package com.belmero.czb.hd.sz.fragment;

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

public class SzTypeSelectDialogFragment_ViewBinding implements Unbinder {
  private SzTypeSelectDialogFragment target;

  private View closeButton;

  private View searchEdit;

  /**
   * Kept so that unbind can remove this exact watcher instance from the search field.
   */
  private TextWatcher searchEditTextWatcher;

  @UiThread
  public SzTypeSelectDialogFragment_ViewBinding(final SzTypeSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the bound
    // methods for that error.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEdit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEdit = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSearchEtFocusChanged(hasFocus);
      }
    });
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback requested on
        // onSearchEtTextChanged.
        target.onSearchEtTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    // The search field carries two listeners, so both the focus listener and the watcher are
    // removed before the reference is dropped.
    searchEdit.setOnFocusChangeListener(null);
    ((TextView) searchEdit).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEdit = null;
  }
}
