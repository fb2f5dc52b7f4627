/*
 * Wires DgSelectDialogFragment's annotated handlers to its views: a debounced click on the close
 * icon, and focus and after-text-changed listeners on the search field, each forwarding to the
 * fragment's method. The views and the watcher are kept in fields so that unbind can detach
 * exactly these listeners and drop the fragment reference.
 */
package com.belmero.czb.hd.dg.fragment;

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

public class DgSelectDialogFragment_ViewBinding implements Unbinder {
  private DgSelectDialogFragment target;

  private View closeImageView;

  private View searchEditView;

  private TextWatcher searchEditTextWatcher;

  @UiThread
  public DgSelectDialogFragment_ViewBinding(final DgSelectDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the methods that need the view in that error.
    view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onViewClicked'");
    closeImageView = view;
    // The debouncing listener ignores clicks that arrive right after one it has already handled,
    // so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEditView = view;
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
        target.onSearchEtTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
    searchEditView.setOnFocusChangeListener(null);
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;
  }
}
