/*
 * Connects SaleSzDocNetActivity's views to its handlers, on top of the base list bindings. The
 * constructor looks up the two filter views and the search field, fails if any is missing, and
 * attaches debounced click forwarders plus focus and text listeners that call back into the
 * activity. unbind detaches exactly those listeners and nulls the target and view references
 * before delegating to the superclass, so it may run only once.
 */
package com.belmero.czb.hd.sale.activity.sz;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SaleSzDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SaleSzDocNetActivity target;

  private View employeeView;

  private View szTypeView;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public SaleSzDocNetActivity_ViewBinding(SaleSzDocNetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_doc_type, "method 'onViewClicked'");
    employeeView = view;
    view.setOnClickListener(new EmployeeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sz_type, "method 'onViewClicked'");
    szTypeView = view;
    view.setOnClickListener(new VipSzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchView = view;
    view.setOnFocusChangeListener(new SearchFocusListener(this, target));
    // Kept in a field because removeTextChangedListener in unbind must receive this same watcher
    // instance.
    searchTextWatcher = new SearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    // A null target marks a finished unbind, so a second call throws instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    employeeView.setOnClickListener(null);
    employeeView = null;
    szTypeView.setOnClickListener(null);
    szTypeView = null;
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    super.unbind();
  }
}
