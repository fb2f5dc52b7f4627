/*
 * Connects a BasketActivity to views found under a source view by resource id, so that taps and
 * text edits reach the activity. The constructor looks up eleven views and gives each a debounced
 * click listener that calls target.onViewClicked. Two of them, remark_input and payModeInput, also
 * get a TextWatcher that calls target.onTextChanged. Each view and watcher is kept in a field so
 * that unbind can detach exactly those listeners later. The constructor runs once on the UI
 * thread, and unbind may run at most once after it.
 */
package com.belmero.czb.hd.basket.activity.opr;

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

public class BasketActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value marks the bindings as already
   * cleared.
   */
  private BasketActivity target;

  private View basketPassView;

  private View toFullscreenView;

  private View captureDiscountView;

  private View vipAddView;

  private View vipCardView;

  private View ticketNumberView;

  /**
   * The same instance is kept because removeTextChangedListener only removes the exact watcher
   * object that was added.
   */
  private TextWatcher ticketNumberTextWatcher;

  private View basketSearchView;

  private TextWatcher basketSearchTextWatcher;

  private View clearCashView;

  private View toBackView;

  private View checkoutView;

  private View refundBtnView;

  @UiThread
  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    basketPassView = view;
    // Every click listener here calls the single target.onViewClicked, so the activity must tell
    // the views apart by v's id. DebouncingOnClickListener drops further clicks until its
    // re-enable step has been posted and run, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_choose_date_button, "method 'onViewClicked'");
    toFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addText, "method 'onViewClicked'");
    captureDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalText, "method 'onViewClicked'");
    vipAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onViewClicked'");
    vipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_input, "method 'onViewClicked' and method 'onTextChanged'");
    ticketNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only afterTextChanged forwards anything. Both fields call the same target method with just the
    // text, so the activity cannot tell from the call which field changed. The view must be a
    // TextView for the cast below.
    ticketNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(ticketNumberTextWatcher);
    // Same pattern as remark_input: a click listener plus a watcher, stored separately so each can
    // be removed.
    view = Utils.findRequiredView(source, R.id.payModeInput, "method 'onViewClicked' and method 'onTextChanged'");
    basketSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    basketSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(basketSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.payModeText, "method 'onViewClicked'");
    clearCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completeText, "method 'onViewClicked'");
    toBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.descriptionText, "method 'onViewClicked'");
    checkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    refundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws here. The check happens before any listener is touched, so a
    // failed call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the constructor's final target parameter, not this field. Nulling the
    // field alone would leave each view holding the activity. Clearing the listener is what drops
    // that reference.
    basketPassView.setOnClickListener(null);
    basketPassView = null;
    toFullscreenView.setOnClickListener(null);
    toFullscreenView = null;
    captureDiscountView.setOnClickListener(null);
    captureDiscountView = null;
    vipAddView.setOnClickListener(null);
    vipAddView = null;
    vipCardView.setOnClickListener(null);
    vipCardView = null;
    ticketNumberView.setOnClickListener(null);
    ((TextView) ticketNumberView).removeTextChangedListener(ticketNumberTextWatcher);
    ticketNumberTextWatcher = null;
    ticketNumberView = null;
    basketSearchView.setOnClickListener(null);
    ((TextView) basketSearchView).removeTextChangedListener(basketSearchTextWatcher);
    // The watcher is nulled only after it has been removed. Removing with a null reference would
    // leave the original watcher attached.
    basketSearchTextWatcher = null;
    basketSearchView = null;
    clearCashView.setOnClickListener(null);
    clearCashView = null;
    toBackView.setOnClickListener(null);
    toBackView = null;
    checkoutView.setOnClickListener(null);
    checkoutView = null;
    // This is the last of the eleven views, and each is cleared the same way. No listener set in
    // the constructor stays attached after unbind returns.
    refundBtnView.setOnClickListener(null);
    refundBtnView = null;
  }
}
