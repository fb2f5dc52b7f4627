package com.belmero.czb.hd.basket.activity.opr;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the click listeners and two TextWatchers for SupplyBasketActivity's views. unbind()
 * detaches them so that the views no longer hold references to the activity.
 */
public class SupplyBasketActivity_ViewBinding implements Unbinder {
  private SupplyBasketActivity target;

  private View view2131296426;

  private View view2131297453;

  private View view2131296379;

  private View view2131297624;

  private View view2131297368;

  private View view2131297366;

  private TextWatcher view2131297366TextWatcher;

  private View view2131297098;

  private TextWatcher view2131297098TextWatcher;

  private View view2131296437;

  private View view2131297097;

  private View view2131296567;

  private View view2131297356;

  @UiThread
  public SupplyBasketActivity_ViewBinding(SupplyBasketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout. The quoted text only
    // names the bound method for that error message.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new SupplyBasketActivityBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_insert_date, "method 'onViewClicked'");
    view2131297453 = view;
    view.setOnClickListener(new SupplyBasketActivityInsertDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_basket, "method 'onViewClicked'");
    view2131296379 = view;
    view.setOnClickListener(new SupplyBasketActivityAddBasketClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvDate, "method 'onViewClicked'");
    view2131297624 = view;
    view.setOnClickListener(new SupplyBasketActivityDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivSupplier, "method 'onViewClicked'");
    view2131297368 = view;
    view.setOnClickListener(new SupplyBasketActivitySupplierIconClickListener(this, target));
    // tv_supplier is bound twice, to the click handler and to a TextWatcher. The watcher is kept
    // in a field because removeTextChangedListener needs the same instance in unbind().
    view = Utils.findRequiredView(source, R.id.tv_supplier, "method 'onViewClicked' and method 'onTextChanged'");
    view2131297366 = view;
    view.setOnClickListener(new SupplyBasketActivitySupplierClickListener(this, target));
    view2131297366TextWatcher = new SupplierTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131297366TextWatcher);
    // tv_pay_mode follows the same pattern: a click listener plus a watcher that is stored so it
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_pay_mode, "method 'onViewClicked' and method 'onTextChanged'");
    view2131297098 = view;
    view.setOnClickListener(new SupplyBasketActivityPayModeClickListener(this, target));
    view2131297098TextWatcher = new PayModeTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131297098TextWatcher);
    view = Utils.findRequiredView(source, R.id.ivPayMode, "method 'onViewClicked'");
    view2131296437 = view;
    view.setOnClickListener(new SupplyBasketActivityPayModeIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibCreateCategory, "method 'onViewClicked'");
    view2131297097 = view;
    view.setOnClickListener(new SupplyBasketActivityCreateCategoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_remark, "method 'onViewClicked'");
    view2131296567 = view;
    view.setOnClickListener(new SupplyBasketActivityRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131297356 = view;
    view.setOnClickListener(new SupplyBasketActivitySubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() fails fast. target is nulled first, so a repeated call throws instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    // The listener and the watcher are detached before the field is nulled. Nulling first would
    // lose the reference needed to remove the watcher.
    view2131297366.setOnClickListener(null);
    ((TextView) view2131297366).removeTextChangedListener(view2131297366TextWatcher);
    view2131297366TextWatcher = null;
    view2131297366 = null;
    view2131297098.setOnClickListener(null);
    ((TextView) view2131297098).removeTextChangedListener(view2131297098TextWatcher);
    view2131297098TextWatcher = null;
    view2131297098 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
