/*
 * Connects the WeChat selection dialog's layout to its handlers: the refresh and close images each
 * get their own click listener class, and search_edit gets a focus listener plus a text watcher.
 * The watcher is kept in a field because removeTextChangedListener needs the same instance that
 * was added.
 */
package com.belmero.czb.hd.employee.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * refresh_image_view and close_image_view go to onClick. search_edit gets both a focus callback and a text callback.
 */
public class EmployeeWeChatSelectedDialogFragment_ViewBinding implements Unbinder {
  private EmployeeWeChatSelectedDialogFragment target;

  private View refreshImageView;

  private View closeImageView;

  private View searchEditView;

  private TextWatcher searchEditTextWatcher;

  @UiThread
  public EmployeeWeChatSelectedDialogFragment_ViewBinding(
      EmployeeWeChatSelectedDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.refresh_image_view, "method 'onClick'");
    refreshImageView = view;
    view.setOnClickListener(new FragmentRefreshImageViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onClick'");
    closeImageView = view;
    view.setOnClickListener(new FragmentCloseImageViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    searchEditView = view;
    view.setOnFocusChangeListener(new SearchFocusChangeListener(this, target));
    // The text-watcher methods belong to TextView, so the found view is cast, and search_edit must
    // be a TextView for this to work.
    searchEditTextWatcher = new SearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    refreshImageView.setOnClickListener(null);
    refreshImageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    // Both search_edit listeners are removed before the view reference is dropped, so the view
    // stops calling into the fragment.
    searchEditView.setOnFocusChangeListener(null);
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;
  }
}
