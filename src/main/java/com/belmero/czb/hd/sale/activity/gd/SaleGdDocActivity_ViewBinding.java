/*
 * Binds the sort button and the search field of SaleGdDocActivity on top of the base list binding:
 * clicks go to onViewClicked, focus changes to onSearchEtFocusChanged and text changes to
 * onSearchEtTextChanged through small listener classes. unbind detaches each of these before
 * calling the base unbind.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class SaleGdDocActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private SaleGdDocActivity target;

  private View sortButtonView;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public SaleGdDocActivity_ViewBinding(SaleGdDocActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the text names the handler method for
    // that message.
    view = Utils.findRequiredView(source, R.id.sortButton, "method 'onViewClicked'");
    sortButtonView = view;
    view.setOnClickListener(new SaleGdDocClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.searchEdit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchView = view;
    view.setOnFocusChangeListener(new SaleGdDocFocusChangeListener(this, target));
    searchTextWatcher = new SaleGdDocSearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    SaleGdDocActivity target = this.target;
    // A second unbind call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    // Base bindings are released only after this class has cleared its own listeners.
    super.unbind();
  }
}
