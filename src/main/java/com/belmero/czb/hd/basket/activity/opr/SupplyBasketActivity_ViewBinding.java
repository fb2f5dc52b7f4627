/*
 * Connects views in the given layout to callback objects that act on the revise-basket activity,
 * as a ButterKnife Unbinder. The constructor finds each view by id, keeps it in a field and gives
 * it a click listener built with this binding and the target. The supplier and pay-mode text views
 * also get a TextWatcher. unbind() undoes all of this: it clears the target, detaches every
 * listener and nulls every field, so a second call fails. Both run on the UI thread, and unbind()
 * must follow construction exactly once.
 */
package com.belmero.czb.hd.basket.activity.opr;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplyBasketActivity_ViewBinding implements Unbinder {
  /**
   * Activity that the listeners act on; it becomes null in unbind() and doubles as the flag that
   * the bindings are gone.
   */
  private SupplyBasketActivity target;

  /**
   * Each view field keeps the view found by the constructor, so unbind() can detach its listener
   * without searching the layout again.
   */
  private View backView;

  private View insertDateView;

  private View addBasketView;

  private View dateView;

  private View ivSupplierView;

  private View tvSupplierView;

  private TextWatcher tvSupplierTextWatcher;

  private View tvPayModeView;

  private TextWatcher tvPayModeTextWatcher;

  private View ivPayModeView;

  private View createCategoryView;

  private View remarkView;

  private View submitView;

  @UiThread
  public SupplyBasketActivity_ViewBinding(SupplyBasketActivity target, View source) {
    this.target = target;

    View view;
    // The third argument is used only in the error message for a missing view.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SupplyBasketActivityBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_insert_date, "method 'onViewClicked'");
    insertDateView = view;
    view.setOnClickListener(new SupplyBasketActivityInsertDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_basket, "method 'onViewClicked'");
    addBasketView = view;
    view.setOnClickListener(new SupplyBasketActivityAddBasketClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvDate, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new SupplyBasketActivityDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivSupplier, "method 'onViewClicked'");
    ivSupplierView = view;
    view.setOnClickListener(new SupplyBasketActivitySupplierIconClickListener(this, target));
    // tv_supplier is bound twice, to the click handler and to a TextWatcher. The watcher is kept
    // in a field because removeTextChangedListener needs the same instance in unbind().
    view = Utils.findRequiredView(source, R.id.tv_supplier, "method 'onViewClicked' and method 'onTextChanged'");
    tvSupplierView = view;
    view.setOnClickListener(new SupplyBasketActivitySupplierClickListener(this, target));
    tvSupplierTextWatcher = new SupplierTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(tvSupplierTextWatcher);
    // tv_pay_mode follows the same pattern: a click listener plus a watcher that is stored so it
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_pay_mode, "method 'onViewClicked' and method 'onTextChanged'");
    tvPayModeView = view;
    view.setOnClickListener(new SupplyBasketActivityPayModeClickListener(this, target));
    tvPayModeTextWatcher = new PayModeTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(tvPayModeTextWatcher);
    view = Utils.findRequiredView(source, R.id.ivPayMode, "method 'onViewClicked'");
    ivPayModeView = view;
    view.setOnClickListener(new SupplyBasketActivityPayModeIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibCreateCategory, "method 'onViewClicked'");
    createCategoryView = view;
    view.setOnClickListener(new SupplyBasketActivityCreateCategoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_remark, "method 'onViewClicked'");
    remarkView = view;
    view.setOnClickListener(new SupplyBasketActivityRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new SupplyBasketActivitySubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call would find the view fields already null, so it is rejected up front with a
    // clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    insertDateView.setOnClickListener(null);
    insertDateView = null;
    addBasketView.setOnClickListener(null);
    addBasketView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    ivSupplierView.setOnClickListener(null);
    ivSupplierView = null;
    tvSupplierView.setOnClickListener(null);
    ((TextView) tvSupplierView).removeTextChangedListener(tvSupplierTextWatcher);
    tvSupplierTextWatcher = null;
    tvSupplierView = null;
    tvPayModeView.setOnClickListener(null);
    ((TextView) tvPayModeView).removeTextChangedListener(tvPayModeTextWatcher);
    tvPayModeTextWatcher = null;
    tvPayModeView = null;
    ivPayModeView.setOnClickListener(null);
    ivPayModeView = null;
    createCategoryView.setOnClickListener(null);
    createCategoryView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
