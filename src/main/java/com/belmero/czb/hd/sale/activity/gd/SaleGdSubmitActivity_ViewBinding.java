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

/**
 * Binds the check box, seven buttons and the etYGMoney text watcher to SaleGdSubmitActivity.
 */
public class SaleGdSubmitActivity_ViewBinding implements Unbinder {
  private SaleGdSubmitActivity target;

  private View checkView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  private View fifthClickView;

  private View sixthClickView;

  private View seventhClickView;

  private View mlMoneyView;

  /**
   * Kept so unbind removes exactly the watcher instance that was added.
   */
  private TextWatcher mlMoneyTextWatcher;

  @UiThread
  public SaleGdSubmitActivity_ViewBinding(SaleGdSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The view must be a CompoundButton, or the cast below fails.
    view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
    checkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SubmitCheckChangeListener(this, target));
    // All seven buttons share onClicked, so the handler must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
    firstClickView = view;
    view.setOnClickListener(new SubmitBackBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
    secondClickView = view;
    view.setOnClickListener(new SubmitDiscountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
    thirdClickView = view;
    view.setOnClickListener(new SubmitToggleBasketClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
    fourthClickView = view;
    view.setOnClickListener(new SubmitEraseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
    fifthClickView = view;
    view.setOnClickListener(new SubmitExtraYGMoneyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
    sixthClickView = view;
    view.setOnClickListener(new SubmitRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
    seventhClickView = view;
    view.setOnClickListener(new SubmitSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
    mlMoneyView = view;
    mlMoneyTextWatcher = new SaleGdSubmitMlMoneyTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(mlMoneyTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGdSubmitActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) checkView).setOnCheckedChangeListener(null);
    checkView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
    sixthClickView.setOnClickListener(null);
    sixthClickView = null;
    seventhClickView.setOnClickListener(null);
    seventhClickView = null;
    ((TextView) mlMoneyView).removeTextChangedListener(mlMoneyTextWatcher);
    mlMoneyTextWatcher = null;
    mlMoneyView = null;
  }
}
