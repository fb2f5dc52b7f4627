/*
 * Connects the fragment's annotated handlers to its layout views: three click targets that go to
 * onViewClicked, plus focus and after-text-change callbacks on the search field. Each view and
 * listener is kept in a field so that unbind can detach exactly what was attached.
 */
package com.belmero.czb.hd.main.fragment;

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

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  private View settlementClickView;

  private View historyDocClickView;

  private View allBillClickView;

  private View clearEditText;

  /**
   * Kept so that unbind removes the same watcher instance it added.
   */
  private TextWatcher clearEditTextWatcher;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id; the text names the handler that needed
    // it.
    view = Utils.findRequiredView(source, R.id.settlementClickView, "method 'onViewClicked'");
    settlementClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyDocClickView, "method 'onViewClicked'");
    historyDocClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allBillClickView, "method 'onViewClicked'");
    allBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    clearEditText = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSearchEtFocusChanged(hasFocus);
      }
    });
    clearEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards the change, matching the AFTER_TEXT_CHANGED callback that
        // the fragment asked for.
        target.onSearchEtTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(clearEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners and nulling the fields stops the views from keeping the fragment
    // reachable after unbinding.
    settlementClickView.setOnClickListener(null);
    settlementClickView = null;
    historyDocClickView.setOnClickListener(null);
    historyDocClickView = null;
    allBillClickView.setOnClickListener(null);
    allBillClickView = null;
    clearEditText.setOnFocusChangeListener(null);
    ((TextView) clearEditText).removeTextChangedListener(clearEditTextWatcher);
    clearEditTextWatcher = null;
    clearEditText = null;
  }
}
