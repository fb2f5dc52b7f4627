/*
 * Connects the views of the basket revise screen to that activity's annotated handlers. The
 * constructor finds each required view, gives six of them debounced click listeners that all call
 * onViewClicked, and attaches text watchers to search_input and inputEdit that call onTextChanged
 * after each edit. unbind reverses all of this and may run only once, since a second call throws.
 */
package com.belmero.czb.hd.basket.activity.opr;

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

public class BasketReviseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private BasketReviseActivity target;

  private View cancelButtonView;

  private View selectTypeButtonView;

  private View searchInputView;

  /**
   * Kept so unbind can remove the exact watcher instance that was added.
   */
  private TextWatcher searchInputTextWatcher;

  private View payModeBtnView;

  private View remarkButtonView;

  private View totalPriceTextView;

  private View inputEditView;

  private TextWatcher inputEditTextWatcher;

  @UiThread
  public BasketReviseActivity_ViewBinding(BasketReviseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTypeButton, "method 'onViewClicked'");
    selectTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // search_input is bound twice: a click opens the pay mode popup and an edit re-checks submit.
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onViewClicked' and method 'onTextChanged'");
    searchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback on the handler.
      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.payModeBtn, "method 'onViewClicked'");
    payModeBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.total_price_text, "method 'onViewClicked'");
    totalPriceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // inputEdit has no click binding, only a text watcher.
    view = Utils.findRequiredView(source, R.id.inputEdit, "method 'onTextChanged'");
    inputEditView = view;
    inputEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketReviseActivity target = this.target;
    // Clearing target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached before fields are cleared, so the views no longer call back into the
    // activity.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    selectTypeButtonView.setOnClickListener(null);
    selectTypeButtonView = null;
    searchInputView.setOnClickListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;
    payModeBtnView.setOnClickListener(null);
    payModeBtnView = null;
    remarkButtonView.setOnClickListener(null);
    remarkButtonView = null;
    totalPriceTextView.setOnClickListener(null);
    totalPriceTextView = null;
    ((TextView) inputEditView).removeTextChangedListener(inputEditTextWatcher);
    inputEditTextWatcher = null;
    inputEditView = null;
  }
}
