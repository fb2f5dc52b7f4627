/*
 * Binds VipAllBillActivity's click, focus and text listeners to views found in the given root, and
 * removes them again on unbind. The constructor looks up g6, tv_all_account and searchEditText
 * through Utils.findRequiredView, which throws if a view is absent, and wires each one to a
 * listener that calls back into the target. unbind may run only once: it clears the target first,
 * detaches each listener it attached and drops the view references, then lets the parent binding
 * clear its own fields.
 */
package com.belmero.czb.hd.vip.activity.opr;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class VipAllBillActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private VipAllBillActivity target;

  private View firstClickView;

  private View secondClickView;

  private View searchEditView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public VipAllBillActivity_ViewBinding(VipAllBillActivity target, View source) {
    super(target, source);
    this.target = target;
    firstClickView = Utils.findRequiredView(source, R.id.g6, "method 'onViewClicked'");
    firstClickView.setOnClickListener(new VipAllBillG6ClickListener(this, target));
    secondClickView = Utils.findRequiredView(source, R.id.tv_all_account, "method 'onViewClicked'");
    secondClickView.setOnClickListener(new VipAllBillAllAccountClickListener(this, target));
    searchEditView = Utils.findRequiredView(source, R.id.searchEditText, "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEditView.setOnFocusChangeListener(new VipAllBillFocusListener(this, target));
    // Kept in a field because removeTextChangedListener in unbind needs this same watcher
    // instance.
    searchTextWatcher = new VipAllBillTextWatcher(this, target);
    ((TextView) searchEditView).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    this.firstClickView.setOnClickListener(null);
    this.firstClickView = null;
    this.secondClickView.setOnClickListener(null);
    this.secondClickView = null;
    this.searchEditView.setOnFocusChangeListener(null);
    ((TextView) this.searchEditView).removeTextChangedListener(this.searchTextWatcher);
    this.searchTextWatcher = null;
    this.searchEditView = null;

    super.unbind();
  }
}
