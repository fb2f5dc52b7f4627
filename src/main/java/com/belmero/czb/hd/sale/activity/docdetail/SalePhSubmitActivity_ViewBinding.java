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

/**
 * Binds nine views of SalePhSubmitActivity: one checkable view to onCheckChanged, seven clickable
 * views to onClicked, and the money field's text changes to onMlMoneyEtChanged.
 */
public class SalePhSubmitActivity_ViewBinding implements Unbinder {
  private SalePhSubmitActivity target;

  private View view2131297087;

  private View view2131296426;

  private View view2131297385;

  private View view2131296442;

  private View view2131296964;

  private View view2131296524;

  private View view2131296753;

  private View view2131296575;

  private View view2131296965;

  private TextWatcher view2131296965TextWatcher;

  @UiThread
  public SalePhSubmitActivity_ViewBinding(final SalePhSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is missing from the layout. The checked listener
    // forwards both the view and its new state.
    view = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
    view2131297087 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicked'");
    view2131296426 = view;
    // All seven click sources share onClicked, so it must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onClicked'");
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_basket, "method 'onClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_erase, "method 'onClicked'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExtraYGMoney, "method 'onClicked'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemark, "method 'onClicked'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
    view2131296965 = view;
    // Only afterTextChanged forwards (the method is bound AFTER_TEXT_CHANGED), once per edit, with
    // the editable text. The other two callbacks do nothing.
    view2131296965TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296965TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. The watcher is kept in a field because removeTextChangedListener
    // needs the same instance, so it is removed before both fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) view2131297087).setOnCheckedChangeListener(null);
    view2131297087 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    ((TextView) view2131296965).removeTextChangedListener(view2131296965TextWatcher);
    view2131296965TextWatcher = null;
    view2131296965 = null;
  }
}
