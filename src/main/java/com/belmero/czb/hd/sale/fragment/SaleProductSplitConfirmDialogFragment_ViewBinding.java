/*
 * Wires the layout's confirm button, count field and price field to the fragment. The button gets
 * a click listener; each field gets a focus listener and a text watcher. Views and watchers are
 * kept in fields so unbind can detach the same objects. unbind clears the target first and throws
 * if called again.
 */
package com.belmero.czb.hd.sale.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleProductSplitConfirmDialogFragment_ViewBinding implements Unbinder {
  private SaleProductSplitConfirmDialogFragment target;

  private View confirmView;

  private View countView;

  private TextWatcher countTextWatcher;

  private View priceView;

  private TextWatcher priceTextWatcher;

  @UiThread
  public SaleProductSplitConfirmDialogFragment_ViewBinding(
      final SaleProductSplitConfirmDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the text names the methods the view feeds.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new SplitConfirmConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_count, "method 'onFocusedChanged' and method 'afterTextChanged'");
    countView = view;
    view.setOnFocusChangeListener(new SplitConfirmCountFocusListener(this, target));
    // Kept in a field because removeTextChangedListener needs this same instance.
    countTextWatcher = new SplitConfirmCountTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(countTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_price, "method 'onFocusedChanged' and method 'afterPriceChanged'");
    priceView = view;
    view.setOnFocusChangeListener(new SplitConfirmPriceFocusListener(this, target));
    priceTextWatcher = new SplitConfirmPriceTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(priceTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaches every listener and drops every view reference so the fragment's views can be
    // released.
    confirmView.setOnClickListener(null);
    confirmView = null;
    countView.setOnFocusChangeListener(null);
    ((TextView) countView).removeTextChangedListener(countTextWatcher);
    countTextWatcher = null;
    countView = null;
    priceView.setOnFocusChangeListener(null);
    ((TextView) priceView).removeTextChangedListener(priceTextWatcher);
    priceTextWatcher = null;
    priceView = null;
  }
}
