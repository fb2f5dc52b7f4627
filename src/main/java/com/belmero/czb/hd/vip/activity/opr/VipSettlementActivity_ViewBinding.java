package com.belmero.czb.hd.vip.activity.opr;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Binds the settlement screen's buttons, payment radio buttons and two inputs to
 * VipSettlementActivity. Each listener holds a reference to the activity until unbind clears it.
 */
public class VipSettlementActivity_ViewBinding implements Unbinder {
  private VipSettlementActivity target;

  private View view2131296426;

  private View view2131297452;

  private View view2131296524;

  private View view2131297223;

  private View view2131297222;

  private View view2131297219;

  private View view2131297221;

  private View view2131296971;

  /**
   * Kept as a field because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view2131296971TextWatcher;

  private View view2131296607;

  private TextWatcher view2131296607TextWatcher;

  @UiThread
  public VipSettlementActivity_ViewBinding(VipSettlementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every id bound here must
    // exist in it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new VipSettlementBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date, "method 'onViewClicked'");
    view2131297452 = view;
    view.setOnClickListener(new VipSettlementDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_remark, "method 'onViewClicked'");
    view2131296524 = view;
    view.setOnClickListener(new VipSettlementTxtRemarkClickListener(this, target));
    // The four payment radio buttons all route to onRadioViewClicked, each through its own
    // listener class.
    view = Utils.findRequiredView(source, R.id.rb_xjzf, "method 'onRadioViewClicked'");
    view2131297223 = view;
    view.setOnClickListener(new VipSettlementXjzfRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_yl, "method 'onRadioViewClicked'");
    view2131297222 = view;
    view.setOnClickListener(new VipSettlementYlRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_zfbzf, "method 'onRadioViewClicked'");
    view2131297219 = view;
    view.setOnClickListener(new VipSettlementZfbzfRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_wxzf, "method 'onRadioViewClicked'");
    view2131297221 = view;
    view.setOnClickListener(new VipSettlementWxzfRadioListener(this, target));
    // This view carries both a focus listener and a text watcher, so unbind must remove both.
    view = Utils.findRequiredView(source, R.id.et_settlement, "method 'onFocusChanged' and method 'afterTextChanged'");
    view2131296971 = view;
    view.setOnFocusChangeListener(new VipSettlementSettlementFocusListener(this, target));
    view2131296971TextWatcher = new VipSettlementSettlementTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131296971TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_clear_currency, "method 'onFocusChanged' and method 'afterTextChanged2'");
    view2131296607 = view;
    view.setOnFocusChangeListener(new VipSettlementClearCurrencyFocusListener(this, target));
    view2131296607TextWatcher = new VipSettlementClearCurrencyTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131296607TextWatcher);
  }

  @CallSuper
  @Override
  public void unbind() {
    VipSettlementActivity target = this.target;
    // A second call fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are released, so a repeat call always hits the check above.
    this.target = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131296971.setOnFocusChangeListener(null);
    ((TextView) view2131296971).removeTextChangedListener(view2131296971TextWatcher);
    view2131296971TextWatcher = null;
    view2131296971 = null;
    view2131296607.setOnFocusChangeListener(null);
    ((TextView) view2131296607).removeTextChangedListener(view2131296607TextWatcher);
    view2131296607TextWatcher = null;
    view2131296607 = null;
  }
}
