/*
 * Binds the checkout views of SaleGdSubmitActivity: the combine pay checkbox goes to a checked
 * change listener, seven buttons to separate debounced click listeners, and the etYGMoney field to
 * a text watcher, with the description strings naming onCheckChanged, onClicked and
 * onMlMoneyEtChanged. The constructor keeps a reference to each view plus the watcher, because
 * unbind needs the same instances to detach them. It implements Unbinder directly, so unbind
 * clears only these views and calls nothing further. A second unbind throws because target is
 * already null.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleGdSubmitActivity_ViewBinding implements Unbinder {
  private SaleGdSubmitActivity target;

  /**
   * Stored as a plain View; both binding and unbinding cast it to CompoundButton.
   */
  private View checkView;

  private View backView;

  private View discountView;

  private View toggleBasketView;

  private View eraseView;

  private View extraYGMoneyView;

  private View remarkView;

  private View submitView;

  private View mlMoneyView;

  /**
   * Kept so unbind can remove exactly the watcher that was added, since a text view may hold
   * several.
   */
  private TextWatcher mlMoneyTextWatcher;

  @UiThread
  public SaleGdSubmitActivity_ViewBinding(SaleGdSubmitActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, so every listed view must be present in the
    // layout.
    view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
    checkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SubmitCheckChangeListener(this, target));
    // The seven buttons from here to btnSubmit each get their own listener class even though each
    // is described as going to onClicked.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new SubmitBackBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
    discountView = view;
    view.setOnClickListener(new SubmitDiscountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
    toggleBasketView = view;
    view.setOnClickListener(new SubmitToggleBasketClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
    eraseView = view;
    view.setOnClickListener(new SubmitEraseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
    extraYGMoneyView = view;
    view.setOnClickListener(new SubmitExtraYGMoneyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
    remarkView = view;
    view.setOnClickListener(new SubmitRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
    submitView = view;
    view.setOnClickListener(new SubmitSubmitClickListener(this, target));
    // The etYGMoney view is held as mlMoneyView and cast to TextView to add the watcher.
    view = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
    mlMoneyView = view;
    mlMoneyTextWatcher = new SaleGdSubmitMlMoneyTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(mlMoneyTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGdSubmitActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) checkView).setOnCheckedChangeListener(null);
    // Each view has its listener removed before its reference is dropped, so the activity stops
    // receiving callbacks.
    checkView = null;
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
    ((TextView) mlMoneyView).removeTextChangedListener(mlMoneyTextWatcher);
    // The watcher was removed just above, so dropping the reference leaves nothing attached to the
    // field.
    mlMoneyTextWatcher = null;
    mlMoneyView = null;
  }
}
