/*
 * Finds each required view in source by id, attaches a listener that holds this binding and the
 * target activity, and keeps the view references so unbind can detach them. Utils.findRequiredView
 * throws IllegalStateException when an id is absent, quoting the method string in its message.
 * unbind works once: it nulls activity first, so a second call fails.
 */
package com.belmero.czb.hd.supply.activity.in;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplySubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it as the already-cleared marker.
   */
  private SupplySubmitActivity activity;
  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener.
   */
  private TextWatcher mlMoneyWatcher;
  private View checkBoxView;
  private View firstClickView;
  private View secondClickView;
  private View thirdClickView;
  private View fourthClickView;
  private View mlMoneyView;

  @UiThread
  public SupplySubmitActivity_ViewBinding(SupplySubmitActivity target, View source) {
    this.activity = target;
    // The quoted method name only labels the exception if the id is missing; dispatch happens
    // through the listener.
    checkBoxView = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
    ((CompoundButton)this.checkBoxView)
            .setOnCheckedChangeListener(new SupplySubmitCheckChangeListener(this, target));
    firstClickView = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
    this.firstClickView.setOnClickListener(new SupplySubmitBackClickListener(this, target));
    this.secondClickView = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
    this.secondClickView.setOnClickListener(new SupplySubmitToggleBasketClickListener(this, target));
    this.thirdClickView = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
    this.thirdClickView.setOnClickListener(new SupplySubmitEraseClickListener(this, target));
    this.fourthClickView = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
    this.fourthClickView.setOnClickListener(new SupplySubmitExtraYGMoneyClickListener(this, target));
    this.mlMoneyView = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
    // Unlike the click views, this view is wrapped in a text watcher, so every edit of etYGMoney
    // reaches the listener.
    this.mlMoneyWatcher = new SupplySubmitMlMoneyTextWatcher(this, target);
    ((TextView)this.mlMoneyView).addTextChangedListener(this.mlMoneyWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplySubmitActivity target = this.activity;
    // A second unbind throws here, because the first call cleared activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      ((CompoundButton)this.checkBoxView).setOnCheckedChangeListener(null);
      this.checkBoxView = null;
      this.firstClickView.setOnClickListener(null);
      this.firstClickView = null;
      this.secondClickView.setOnClickListener(null);
      this.secondClickView = null;
      this.thirdClickView.setOnClickListener(null);
      this.thirdClickView = null;
      this.fourthClickView.setOnClickListener(null);
      this.fourthClickView = null;
      ((TextView)this.mlMoneyView).removeTextChangedListener(this.mlMoneyWatcher);
      this.mlMoneyWatcher = null;
      this.mlMoneyView = null;
    }
  }
}
