/*
 * Wires DgTcSettingDialogFragment's handlers to its layout. The type row, confirm and cancel each
 * get a debounced click listener that passes the clicked view to the shared onViewClicked, which
 * tells them apart by id. The price field gets a watcher that forwards each finished edit to
 * onNameTextChanged. Every view and the watcher are held in fields so that unbind can remove these
 * same listeners and release the fragment.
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

public class DgTcSettingDialogFragment_ViewBinding implements Unbinder {
  private DgTcSettingDialogFragment target;

  private View changeTypeView;

  private View confirmView;

  private View cancelView;

  private View priceEditView;

  private TextWatcher priceEditTextWatcher;

  @UiThread
  public DgTcSettingDialogFragment_ViewBinding(final DgTcSettingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_type_rl, "method 'onViewClicked'");
    changeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler switch on its id; the confirm and cancel listeners
        // below do the same.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a text watcher is attached to the price field, with no click or focus listener.
    view = Utils.findRequiredView(source, R.id.price_edit, "method 'onNameTextChanged'");
    priceEditView = view;
    priceEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(priceEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    changeTypeView.setOnClickListener(null);
    changeTypeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ((TextView) priceEditView).removeTextChangedListener(priceEditTextWatcher);
    priceEditTextWatcher = null;
    priceEditView = null;
  }
}
