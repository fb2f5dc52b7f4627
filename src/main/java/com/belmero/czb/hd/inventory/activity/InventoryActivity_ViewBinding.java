/*
 * Connects InventoryActivity's views to its handlers. Clicks on back_btn, g6 and filter_text pass
 * through debouncing listeners to onViewClicked. search_et forwards focus changes to
 * onSearchEtFocusChanged and only afterTextChanged to onSearchEtTextChanged. unbind detaches each
 * listener and clears each reference, and throws IllegalStateException if called again because
 * target is already null.
 */
package com.belmero.czb.hd.inventory.activity;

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

public class InventoryActivity_ViewBinding implements Unbinder {
  private InventoryActivity target;

  /**
   * Each bound view is kept so unbind can remove its listener later.
   */
  private View backView;

  private View g6View;

  private View filterTextView;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The text names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.g6, "method 'onViewClicked'");
    g6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_text, "method 'onViewClicked'");
    filterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search field gets a focus listener and a text watcher. Only afterTextChanged is forwarded.
    view = Utils.findRequiredView(source, R.id.search_et, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onSearchEtFocusChanged(hasFocus);
      }
    });
    // The watcher is kept in a field because removing it in unbind needs this same instance.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onSearchEtTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners are removed, so a second unbind fails on the null
    // check above it.
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    g6View.setOnClickListener(null);
    g6View = null;
    filterTextView.setOnClickListener(null);
    filterTextView = null;
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
  }
}
