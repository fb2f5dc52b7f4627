/*
 * Binds the fragment's views at construction and detaches them in unbind. One shared debounced
 * listener sends taps on the refresh and close images to target.onClick, and the search field
 * reports focus changes and finished text edits. Utils.findRequiredView throws if an id is missing
 * from the source view, and its message names the methods involved. unbind works only once: a
 * second call throws, because target is already null.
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

/**
 * Butter Knife binder of the guides' WeChat picker: refresh_image_view and close_image_view go to
 * onClick, search_edit to the focus and text callbacks.
 */
public class DgWeChatSelectedDialogFragment_ViewBinding implements Unbinder {
  private DgWeChatSelectedDialogFragment target;

  private View refreshView;

  private View closeView;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public DgWeChatSelectedDialogFragment_ViewBinding(final DgWeChatSelectedDialogFragment target, View source) {
    this.target = target;

    // Both image views share this listener, and onClick receives the tapped view to tell them
    // apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    refreshView = Utils.findRequiredView(source, R.id.refresh_image_view, "method 'onClick'");
    refreshView.setOnClickListener(click);
    closeView = Utils.findRequiredView(source, R.id.close_image_view, "method 'onClick'");
    closeView.setOnClickListener(click);
    searchView = Utils.findRequiredView(source, R.id.search_edit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    // The lambda drops the view and passes only hasFocus.
    searchView.setOnFocusChangeListener((v, hasFocus) -> target.onSearchEtFocusChanged(hasFocus));
    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onSearchEtTextChanged(s);
      }
    };
    ((TextView) searchView).addTextChangedListener(searchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    // The watcher must be removed through the same instance that was added, which is why it is
    // kept in a field.
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
  }
}
