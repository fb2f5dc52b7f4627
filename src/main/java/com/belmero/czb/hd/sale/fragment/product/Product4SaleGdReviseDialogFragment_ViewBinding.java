/*
 * Binds a revise variant of the sale dialog's layout to its fragment's handlers, using the same
 * ten view ids and the same handler methods as the sale dialog binding. The constructor attaches
 * debounced click listeners to seven buttons, all routed to onViewClicked. It also attaches a
 * focus listener and a text watcher to each of three text fields, which call onFocusedChanged and
 * then afterTextChanged, afterWeightChanged or afterPriceChanged. Fields hold each view and
 * watcher so that unbind, which must be called once, can remove those same listeners.
 */
package com.belmero.czb.hd.sale.fragment.product;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class Product4SaleGdReviseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind to mark the binding as cleared. The listeners reach the fragment
   * through the captured constructor parameter, so they are detached separately.
   */
  private Product4SaleGdReviseDialogFragment target;

  /**
   * Three buttons land in different fields than in the sale dialog binding: applyView holds
   * btn_weight_double, discountView holds btn_peel and superView holds id_fadf_apply. Code that
   * relies on field names must check the id used.
   */
  private View cancelView;

  private View applyView;

  private View specialView;

  private View addMarkView;

  private View discountView;

  private View suitDiscountView;

  private View superView;

  private View moneyView;

  /**
   * Kept so unbind can pass this exact instance to removeTextChangedListener; a different watcher
   * object would not be found.
   */
  private TextWatcher moneyTextWatcher;

  private View priceView;

  private TextWatcher priceTextWatcher;

  private View numView;

  private TextWatcher numTextWatcher;

  /**
   * Must be called on the main thread with a source view that contains all ten ids. A missing id
   * makes Utils.findRequiredView throw IllegalStateException, after the listeners for views found
   * earlier have already been attached.
   */
  @UiThread
  public Product4SaleGdReviseDialogFragment_ViewBinding(
      final Product4SaleGdReviseDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_supply_product_cancel, "method 'onViewClicked'");
    cancelView = view;
    // Debounced so that a tap arriving while a previous click is still pending is ignored. Every
    // button calls the same onViewClicked, which selects its action from v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weight_double, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onViewClicked'");
    specialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extra, "method 'onViewClicked'");
    addMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_peel, "method 'onViewClicked'");
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_peel2, "method 'onViewClicked'");
    suitDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The apply button is bound last among the buttons and stored in superView, yet it still
    // routes to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_fadf_apply, "method 'onViewClicked'");
    superView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sale_product_confirm_package_count, "method 'onFocusedChanged' and method 'afterTextChanged'");
    moneyView = view;
    // The three text fields share one focus handler, which receives the field as v.
    view.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    // in_count_et must be a TextView or subclass, or the cast below throws ClassCastException.
    // Its text changes go to afterTextChanged, while weight and price go to afterWeightChanged and
    // afterPriceChanged.
    moneyTextWatcher = new TextWatcher() {
      // This no-op and the next one only satisfy the TextWatcher interface; only afterTextChanged
      // forwards.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Called after each change to the field's text, whether typed or set from code. A handler
        // that sets this field's text will therefore re-enter itself.
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(moneyTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_sale_product_confirm_weight, "method 'onFocusedChanged' and method 'afterWeightChanged'");
    priceView = view;
    view.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    // Watcher for the weight field despite its name, forwarding to afterWeightChanged; the price
    // field's watcher is numTextWatcher.
    priceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterWeightChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(priceTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_sale_product_confirm_price, "method 'onFocusedChanged' and method 'afterPriceChanged'");
    numView = view;
    view.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    numTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPriceChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(numTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field up front makes any repeat call fail with
    // IllegalStateException rather than dereferencing the already-nulled view fields.
    Product4SaleGdReviseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the click listener on each of the seven buttons in field order, regardless of which
    // id each field holds.
    cancelView.setOnClickListener(null);
    cancelView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    specialView.setOnClickListener(null);
    specialView = null;
    addMarkView.setOnClickListener(null);
    addMarkView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    suitDiscountView.setOnClickListener(null);
    suitDiscountView = null;
    superView.setOnClickListener(null);
    superView = null;
    // The watcher must be removed with the same reference it was added with, so the watcher field
    // is nulled only after removal.
    moneyView.setOnFocusChangeListener(null);
    ((TextView) moneyView).removeTextChangedListener(moneyTextWatcher);
    moneyTextWatcher = null;
    moneyView = null;
    priceView.setOnFocusChangeListener(null);
    ((TextView) priceView).removeTextChangedListener(priceTextWatcher);
    priceTextWatcher = null;
    priceView = null;
    // The price field is torn down last; once all fields are null, none of this object's listeners
    // still points to the fragment.
    numView.setOnFocusChangeListener(null);
    ((TextView) numView).removeTextChangedListener(numTextWatcher);
    numTextWatcher = null;
    numView = null;
  }
}
