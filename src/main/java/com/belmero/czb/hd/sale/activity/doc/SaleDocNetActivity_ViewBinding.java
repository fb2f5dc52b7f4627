/*
 * Wires the sale document list screen's views to its activity, on top of the list bindings set by
 * the parent class. The constructor finds three required views and attaches click listeners to the
 * left and bottom buttons, and both a focus listener and a text watcher to the search field. It
 * keeps each reference so unbind can detach exactly those listeners before handing off to the
 * parent's unbind.
 */
package com.belmero.czb.hd.sale.activity.doc;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SaleDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and checks for null first, so a repeated unbind
   * throws.
   */
  private SaleDocNetActivity activity;

  private View firstClickTarget;

  private View secondClickTarget;

  private View searchEditText;

  /**
   * Kept because a text view removes a watcher by the instance passed in, so the same object must
   * be handed back in unbind.
   */
  private TextWatcher searchTextWatcher;

  @UiThread
  public SaleDocNetActivity_ViewBinding(final SaleDocNetActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'onViewClicked'");
    firstClickTarget = view;
    view.setOnClickListener(new DocNetLeftButtonClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.bottomButton, "method 'onViewClicked'");
    secondClickTarget = view;
    view.setOnClickListener(new DocNetBottomButtonClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.searchEdit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEditText = view;
    view.setOnFocusChangeListener(new DocNetSearchFocusListener(this, activity));
    searchTextWatcher = new DocNetSearchTextWatcher(this, activity);
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    firstClickTarget.setOnClickListener(null);
    firstClickTarget = null;
    secondClickTarget.setOnClickListener(null);
    secondClickTarget = null;
    searchEditText.setOnFocusChangeListener(null);
    ((TextView) searchEditText).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEditText = null;

    // Runs last, so the parent clears its own bindings after this class has detached its
    // listeners.
    super.unbind();
  }
}
