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

/**
 * Butter Knife binder. It attaches InventoryActivity's click, focus and text handlers to views in
 * source, and unbind detaches them.
 */
public class InventoryActivity_ViewBinding implements Unbinder {
  private InventoryActivity target;

  private View view2131296426;

  private View view2131297448;

  private View view2131297446;

  private View view2131297449;

  private TextWatcher view2131297449TextWatcher;

  @UiThread
  public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The string names the bound methods
    // for that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.g6, "method 'onViewClicked'");
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_text, "method 'onViewClicked'");
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search field gets a focus listener and a text watcher. Only afterTextChanged is forwarded.
    view = Utils.findRequiredView(source, R.id.search_et, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    view2131297449 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onSearchEtFocusChanged(hasFocus);
      }
    });
    // Kept in a field so unbind can remove this same watcher instance.
    view2131297449TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131297449TextWatcher);
  }

  /**
   * A second call throws because target is already null. Clearing the listeners stops the views
   * from reaching the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    InventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297449.setOnFocusChangeListener(null);
    ((TextView) view2131297449).removeTextChangedListener(view2131297449TextWatcher);
    view2131297449TextWatcher = null;
    view2131297449 = null;
  }
}
