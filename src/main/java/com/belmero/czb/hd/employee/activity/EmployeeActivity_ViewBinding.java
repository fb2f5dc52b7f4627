/*
 * Connects the employee screen's views to EmployeeActivity. The constructor finds each required
 * view by id, keeps a reference to it and attaches a listener built from this binding and the
 * target. unbind detaches those same listeners and drops every reference. The view fields exist so
 * unbind can remove exactly what the constructor added.
 */
package com.belmero.czb.hd.employee.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class EmployeeActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private EmployeeActivity target;

  private View goBackButtonView;

  private View addButtonView;

  private View searchButtonView;

  private View centerTextViewView;

  private View fabWechatView;

  private View searchEditTextView;

  private TextWatcher searchEditTextWatcher;

  @UiThread
  public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the quoted text names the
    // handler for that error message.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    goBackButtonView = view;
    view.setOnClickListener(new EmployeeActivityViewBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.addButton, "method 'onViewClicked'");
    addButtonView = view;
    view.setOnClickListener(new EmployeeActivityAddButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new EmployeeActivitySearchButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.centerTextView, "method 'onViewClicked'");
    centerTextViewView = view;
    view.setOnClickListener(new EmployeeActivityCenterTextViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fabWechat, "method 'onViewClicked'");
    fabWechatView = view;
    view.setOnClickListener(new EmployeeActivityFabWechatClickListener(this, target));
    // The search box gets two listeners, one for focus and one for text. The watcher is kept in a
    // field because removeTextChangedListener needs the same instance that was added.
    view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEditTextView = view;
    view.setOnFocusChangeListener(new EmployeeSearchFocusListener(this, target));
    searchEditTextWatcher = new EmployeeSearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of dereferencing fields
    // that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.goBackButtonView.setOnClickListener(null);
    this.goBackButtonView = null;
    this.addButtonView.setOnClickListener(null);
    this.addButtonView = null;
    this.searchButtonView.setOnClickListener(null);
    this.searchButtonView = null;
    this.centerTextViewView.setOnClickListener(null);
    this.centerTextViewView = null;
    this.fabWechatView.setOnClickListener(null);
    this.fabWechatView = null;
    ((TextView) this.searchEditTextView).setOnFocusChangeListener(null);
    ((TextView) this.searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    this.searchEditTextView = null;

    // This binding clears its own listeners first, then the superclass releases its bindings.
    super.unbind();
  }
}
