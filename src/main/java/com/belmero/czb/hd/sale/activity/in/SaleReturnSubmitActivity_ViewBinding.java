/*
 * Connects SaleReturnSubmitActivity's views to its handler methods when constructed, and
 * disconnects them in unbind. The constructor finds each view in source by id through
 * findRequiredView, then attaches a checked-change listener, a debounced click listener on each of
 * four ids, and a text watcher, each forwarding to target. unbind detaches every one of these
 * listeners, and a second call throws.
 */
package com.belmero.czb.hd.sale.activity.in;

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
 * Binds SaleReturnSubmitActivity's annotated handlers: the combined-pay check to onCheckChanged, back,
 * erase, remark and guide to onClicked, and the erase amount's text changes to onMlMoneyEtChanged.
 */
public class SaleReturnSubmitActivity_ViewBinding implements Unbinder {
  private SaleReturnSubmitActivity target;

  private View checkView;

  private View[] clickViews;

  private View mlMoneyView;

  /**
   * Kept in a field so unbind can pass this same instance to removeTextChangedListener.
   */
  private TextWatcher mlMoneyWatcher;

  @UiThread
  public SaleReturnSubmitActivity_ViewBinding(final SaleReturnSubmitActivity target, View source) {
    this.target = target;

    checkView = Utils.findRequiredView(source, R.id.cb_combine_pay, "method 'onCheckChanged'");
    ((CompoundButton) checkView).setOnCheckedChangeListener((button, checked) -> target.onCheckChanged(checked));
    // All four ids go to the one onClicked method, which must tell them apart by the view it
    // receives.
    int[] ids = {R.id.back_btn, R.id.tv_erase, R.id.btnExtraYGMoney, R.id.btnSubmit};
    // The array is sized from ids, so adding an id here also covers it in unbind's loop.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClicked(view);
        }
      });
    }
    mlMoneyView = Utils.findRequiredView(source, R.id.etYGMoney, "method 'onMlMoneyEtChanged'");
    mlMoneyWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only this callback forwards, so each edit reaches the activity once, carrying the whole
        // text.
        target.onMlMoneyEtChanged(s);
      }
    };
    ((TextView) mlMoneyView).addTextChangedListener(mlMoneyWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) checkView).setOnCheckedChangeListener(null);
    checkView = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
    ((TextView) mlMoneyView).removeTextChangedListener(mlMoneyWatcher);
    mlMoneyWatcher = null;
    mlMoneyView = null;
  }
}
