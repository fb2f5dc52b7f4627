package com.belmero.czb.hd.basket.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * Binds two click targets and the search box. The search box gets both a focus listener and a text
 * watcher.
 */
public class SupplyBasketDocActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SupplyBasketDocActivity target;

  private View summaryView;

  private View selectTypeView;

  private View searchView;

  private TextWatcher searchTextWatcher;

  @UiThread
  public SupplyBasketDocActivity_ViewBinding(SupplyBasketDocActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_basket_doc_type, "method 'onViewClicked'");
    summaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doc_type, "method 'onViewClicked'");
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One view drives both the focus and the text callbacks.
    view = Utils.findRequiredView(source, R.id.searchEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchEtFocusChanged(p1);
      }
    });
    // Only afterTextChanged is forwarded, so the activity sees each finished edit once.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSearchEtTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    // unbind is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    summaryView.setOnClickListener(null);
    summaryView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    // The watcher is removed using the same stored instance, before that reference is cleared.
    // Clearing it first would leave the watcher attached and calling into a null target.
    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    super.unbind();
  }
}
