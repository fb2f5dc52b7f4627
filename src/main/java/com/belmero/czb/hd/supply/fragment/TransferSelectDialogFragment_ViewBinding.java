/*
 * Wires the confirm text and search field of TransferSelectDialogFragment to its handlers. The
 * constructor looks up both views in the source view, then attaches click, focus and text
 * listeners that forward to the fragment. It keeps references to the views and the watcher so that
 * unbind can detach them later.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class TransferSelectDialogFragment_ViewBinding implements Unbinder {
  private TransferSelectDialogFragment target;

  private View confirmTextView;

  private View searchEditView;

  private TextWatcher searchEditTextWatcher;

  @UiThread
  public TransferSelectDialogFragment_ViewBinding(final TransferSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_text, "method 'onViewClicked'");
    confirmTextView = view;
    view.setOnClickListener(new TransferSelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEditView = view;
    view.setOnFocusChangeListener(new TransferSelectFocusChangeListener(this, target));
    searchEditTextWatcher = new TransferSelectTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared target. Listeners are removed before
    // the view fields are nulled, since removal needs the view and the exact watcher instance that
    // was added.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmTextView.setOnClickListener(null);
    confirmTextView = null;
    ((View) searchEditView).setOnFocusChangeListener(null);
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;
  }
}
