/*
 * Binds the customer list screen's views to its handlers. The add, scroll-top, filter and drag
 * views send clicks to onViewClicked through debouncing listeners. The search box sends focus
 * changes to onSearchEtFocusChanged and finished text edits to onSearchEtTextChanged. unbind
 * removes each listener and reference, then lets the base binding clean up its own.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class VipActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private VipActivity target;

  private View addButtonView;

  private View scrollTopView;

  private View centerTextView;

  private View dragView;

  private View searchInputView;

  /**
   * Kept in a field because removing a TextWatcher needs the same instance that was added.
   */
  private TextWatcher searchInputTextWatcher;

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view surfaces when the screen is bound.
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onViewClicked'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll_top, "method 'onViewClicked'");
    scrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_text_view, "method 'onViewClicked'");
    centerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drag_view, "method 'onViewClicked'");
    dragView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSearchEtFocusChanged(hasFocus);
      }
    });
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // onSearchEtTextChanged; the other two methods are required by TextWatcher and do nothing.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onSearchEtTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;
    centerTextView.setOnClickListener(null);
    centerTextView = null;
    dragView.setOnClickListener(null);
    dragView = null;
    searchInputView.setOnFocusChangeListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;

    // Called last, so this class's listeners are removed before the base binding releases its own
    // views.
    super.unbind();
  }
}
