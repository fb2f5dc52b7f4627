/*
 * Connects the settlement screen's views to their handlers in VipSettlementActivity. The
 * constructor looks up each required view in the source view by id, keeps it in a field, and
 * attaches a listener object that holds both this binding and the activity. The two entry fields
 * each get a focus listener and a text watcher. unbind undoes this in the same order: it clears
 * the target, detaches every listener, removes both watchers and nulls each field.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to reject a second call.
   */
  private VipSettlementActivity target;

  private View backView;

  private View dateView;

  private View remarkView;

  private View xjzfView;

  private View ylView;

  private View zfbzfView;

  private View wxzfView;

  private View settlementView;

  /**
   * Kept so unbind can pass this same watcher instance to removeTextChangedListener.
   */
  private TextWatcher settlementTextWatcher;

  private View clearCurrencyView;

  private TextWatcher clearCurrencyTextWatcher;

  @UiThread
  public VipSettlementActivity_ViewBinding(VipSettlementActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout; the quoted text names the handler for that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new VipSettlementBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new VipSettlementDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_remark, "method 'onViewClicked'");
    remarkView = view;
    view.setOnClickListener(new VipSettlementTxtRemarkClickListener(this, target));
    // The four payment radio buttons share the onRadioViewClicked handler, each through its own
    // listener class.
    view = Utils.findRequiredView(source, R.id.rb_xjzf, "method 'onRadioViewClicked'");
    xjzfView = view;
    view.setOnClickListener(new VipSettlementXjzfRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_yl, "method 'onRadioViewClicked'");
    ylView = view;
    view.setOnClickListener(new VipSettlementYlRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_zfbzf, "method 'onRadioViewClicked'");
    zfbzfView = view;
    view.setOnClickListener(new VipSettlementZfbzfRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_wxzf, "method 'onRadioViewClicked'");
    wxzfView = view;
    view.setOnClickListener(new VipSettlementWxzfRadioListener(this, target));
    // The same view takes a focus listener and a text watcher; the cast to TextView is what gives
    // access to addTextChangedListener.
    view = Utils.findRequiredView(source, R.id.et_settlement, "method 'onFocusChanged' and method 'afterTextChanged'");
    settlementView = view;
    view.setOnFocusChangeListener(new VipSettlementSettlementFocusListener(this, target));
    settlementTextWatcher = new VipSettlementSettlementTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(settlementTextWatcher);
    // Same pattern as the settlement field, but text changes go to a separate watcher class whose
    // handler is named afterDiscountChanged.
    view = Utils.findRequiredView(source, R.id.et_clear_currency, "method 'onFocusChanged' and method 'afterDiscountChanged'");
    clearCurrencyView = view;
    view.setOnFocusChangeListener(new VipSettlementClearCurrencyFocusListener(this, target));
    clearCurrencyTextWatcher = new VipSettlementClearCurrencyTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(clearCurrencyTextWatcher);
  }

  @CallSuper
  @Override
  public void unbind() {
    VipSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are detached, so any later unbind call hits the exception
    // above.
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    xjzfView.setOnClickListener(null);
    xjzfView = null;
    ylView.setOnClickListener(null);
    ylView = null;
    zfbzfView.setOnClickListener(null);
    zfbzfView = null;
    wxzfView.setOnClickListener(null);
    wxzfView = null;
    // An entry field needs two steps, clearing its focus listener and removing its watcher,
    // because it was bound twice.
    settlementView.setOnFocusChangeListener(null);
    ((TextView) settlementView).removeTextChangedListener(settlementTextWatcher);
    settlementTextWatcher = null;
    settlementView = null;
    clearCurrencyView.setOnFocusChangeListener(null);
    ((TextView) clearCurrencyView).removeTextChangedListener(clearCurrencyTextWatcher);
    clearCurrencyTextWatcher = null;
    clearCurrencyView = null;
  }
}
