/*
 * Wires a sale dialog fragment's layout to its handler methods in the ButterKnife binding style.
 * The constructor looks up seven buttons and three text fields inside the given source view. Every
 * button forwards debounced clicks to the fragment's onViewClicked, and each field sends focus
 * changes to onFocusedChanged and finished edits to one of afterTextChanged, afterWeightChanged or
 * afterPriceChanged. Views and watchers are kept in fields only so that unbind can detach exactly
 * those listeners, and unbind may run only once per binding.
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

public class Product4SaleDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. The anonymous listeners capture the constructor parameter, not this
   * field, so nulling the field alone would not cut their reference to the fragment; that is why
   * unbind also detaches every listener.
   */
  private Product4SaleDialogFragment target;

  /**
   * Each View field is the view that a listener was attached to, kept so unbind can clear it.
   * Field names do not follow the view ids: for example discountView holds btn_weight_double and
   * specialView holds toggle_basket.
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
   * The watcher instance itself must be kept, because removeTextChangedListener matches by
   * instance. A new watcher passed in unbind would leave this one attached.
   */
  private TextWatcher moneyTextWatcher;

  private View priceView;

  private TextWatcher priceTextWatcher;

  private View numView;

  private TextWatcher numTextWatcher;

  /**
   * Must run on the main thread. Utils.findRequiredView throws IllegalStateException when an id is
   * absent from source, so a layout missing one of the ten ids fails partway, with the earlier
   * views' listeners already set.
   */
  @UiThread
  public Product4SaleDialogFragment_ViewBinding(final Product4SaleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_supply_product_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches the handler once. All seven buttons share onViewClicked, which
    // must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_fadf_apply, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.btn_weight_double, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.btn_peel, "method 'onViewClicked'");
    superView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sale_product_confirm_package_count, "method 'onFocusedChanged' and method 'afterTextChanged'");
    moneyView = view;
    // All three text fields report focus to the same onFocusedChanged, so the fragment has to
    // distinguish them by v.
    view.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusedChanged(v, hasFocus);
      }
    });
    // count must be a TextView or a subclass such as EditText. Any other type makes the
    // cast below throw ClassCastException.
    moneyTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards anything; the other two callbacks are required by the
      // interface and do nothing.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Fires after every edit, including text set from code, so if the handler writes back into
        // this field it is called again for that write.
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
    // Serves the weight field: it is stored in priceTextWatcher and calls afterWeightChanged,
    // while numTextWatcher below serves the price field.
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
    // Reading target into a local and then nulling the field makes a second unbind throw instead
    // of repeating the removals.
    Product4SaleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared on the same view it was set on. Skipping one would leave that
    // view's callback holding the fragment after unbinding.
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
    // The focus listener and the text watcher are both removed before the references are nulled,
    // because removal needs the stored watcher.
    moneyView.setOnFocusChangeListener(null);
    ((TextView) moneyView).removeTextChangedListener(moneyTextWatcher);
    moneyTextWatcher = null;
    moneyView = null;
    priceView.setOnFocusChangeListener(null);
    ((TextView) priceView).removeTextChangedListener(priceTextWatcher);
    priceTextWatcher = null;
    priceView = null;
    numView.setOnFocusChangeListener(null);
    ((TextView) numView).removeTextChangedListener(numTextWatcher);
    numTextWatcher = null;
    numView = null;
  }
}
