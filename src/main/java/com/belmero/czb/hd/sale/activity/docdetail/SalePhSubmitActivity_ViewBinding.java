/*
 * Connects the views of the submit screen to SalePhSubmitActivity: a checkbox to onCheckChanged,
 * seven views to onClicked through debouncing click listeners, and a money text field to
 * onMlMoneyEtChanged through a text watcher. Each view and the watcher are kept in fields so that
 * unbind can detach exactly what was attached and then drop the references.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SalePhSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings are already gone.
   */
  private SalePhSubmitActivity target;

  private View combinePayView;

  private View backView;

  private View discountView;

  private View toggleBasketView;

  private View eraseView;

  private View extraYGMoneyView;

  private View remarkView;

  private View submitView;

  private View ygMoneyView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher ygMoneyTextWatcher;

  @UiThread
  public SalePhSubmitActivity_ViewBinding(final SalePhSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, so every bound view must exist in
    // the layout. The checkbox forwards only the new checked state, not the button itself, and its
    // listener is not debounced.
    view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
    combinePayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(isChecked);
      }
    });
    // All seven click views share one handler, which tells them apart by the view passed in; the
    // debouncing listener drops a click that arrives before its re-enable post runs.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
    toggleBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
    eraseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
    extraYGMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
    ygMoneyView = view;
    // Only afterTextChanged forwards (the method is bound AFTER_TEXT_CHANGED), once per edit, with
    // the editable text. The other two callbacks do nothing.
    ygMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onMlMoneyEtChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(ygMoneyTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) combinePayView).setOnCheckedChangeListener(null);
    combinePayView = null;
    // Each listener is removed before its view reference is dropped, and the casts mirror those
    // used when binding.
    backView.setOnClickListener(null);
    backView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    toggleBasketView.setOnClickListener(null);
    toggleBasketView = null;
    eraseView.setOnClickListener(null);
    eraseView = null;
    extraYGMoneyView.setOnClickListener(null);
    extraYGMoneyView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) ygMoneyView).removeTextChangedListener(ygMoneyTextWatcher);
    // The watcher is removed from the field first, so the removal above still had the instance it
    // needs.
    ygMoneyTextWatcher = null;
    ygMoneyView = null;
  }
}
