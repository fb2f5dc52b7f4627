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

/**
 * Connects the close button and the search field's focus and after-text events to the fragment.
 */
public class SzTypeSelectDialogFragment_ViewBinding implements Unbinder {
  private SzTypeSelectDialogFragment target;

  private View closeButton;

  private View searchEdit;

  private TextWatcher searchEditTextWatcher;

  @UiThread
  public SzTypeSelectDialogFragment_ViewBinding(final SzTypeSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onViewClicked'");
    closeButton = view;
    // The close click passes through ButterKnife's debounce and then through the fragment's
    // fast-click aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEdit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEdit = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchEtFocusChanged(p1);
      }
    });
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSearchEtTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can be cleared only once. Both the focus listener and the text watcher are removed from
    // searchEdit before it is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    searchEdit.setOnFocusChangeListener(null);
    ((TextView) searchEdit).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEdit = null;
  }
}
