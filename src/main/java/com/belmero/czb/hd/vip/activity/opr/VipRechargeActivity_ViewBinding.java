/*
 * Connects the recharge screen's views to VipRechargeActivity. It looks up two action icons, four
 * pay-mode radios and the amount field in the given root view. It gives the icons and radios
 * debounced click listeners that call the activity's onViewClicked or onRadioClicked, and adds a
 * text watcher that forwards afterTextChanged. Each view and the watcher are kept in fields so
 * unbind can detach exactly what the constructor attached, and unbind may run only once.
 */
package com.belmero.czb.hd.vip.activity.opr;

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

public class VipRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private VipRechargeActivity target;

  private View viewRemark;

  private View viewBack;

  private View viewRbQt;

  private View viewRbWx;

  private View viewRbZfb;

  private View viewRbYl;

  private View viewEtMoney;

  /**
   * Held so unbind can pass this same instance to removeTextChangedListener; a new watcher would
   * not match, and the old one would stay attached.
   */
  private TextWatcher viewEtMoneyTextWatcher;

  @UiThread
  public VipRechargeActivity_ViewBinding(VipRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the quoted text in its
    // message, so a layout without any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back_action, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops further clicks on any of these listeners until the main
    // thread runs the re-enable it posts after a click, so a fast double tap reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_memo, "method 'onViewClicked'");
    viewRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payMode_wzf, "method 'onRadioClicked'");
    viewRbQt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wxpay, "method 'onRadioClicked'");
    viewRbWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "method 'onRadioClicked'");
    viewRbZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ylkpay, "method 'onRadioClicked'");
    viewRbYl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amountInput, "method 'afterTextChanged'");
    viewEtMoney = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are empty because
    // TextWatcher requires them.
    viewEtMoneyTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtMoneyTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of failing on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null before its field is dropped, so a view that outlives this
    // object no longer calls into the activity.
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRbQt.setOnClickListener(null);
    viewRbQt = null;
    viewRbWx.setOnClickListener(null);
    viewRbWx = null;
    viewRbZfb.setOnClickListener(null);
    viewRbZfb = null;
    viewRbYl.setOnClickListener(null);
    viewRbYl = null;
    ((TextView) viewEtMoney).removeTextChangedListener(viewEtMoneyTextWatcher);
    viewEtMoneyTextWatcher = null;
    viewEtMoney = null;
  }
}
