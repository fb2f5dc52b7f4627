/*
 * Wires the login fragment's views to its handlers. Six buttons each get a debounced click
 * listener that forwards to onClick, and the account field gets a text watcher that forwards only
 * after-change events to onLoginUserTextAfterChanged. Each found view is kept in a field, so
 * unbind can detach exactly the listeners it attached and then drop the references. Construction
 * needs every listed id present in the source view, and unbind may run only once.
 */
package com.belmero.czb.hd.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class AdminPasswordLoginFragment_ViewBinding implements Unbinder {
  private AdminPasswordLoginFragment target;

  private View emptyUserButton;

  private View loginButton;

  private View clearButton;

  private View secondaryButton;

  private View signAccountAgreement;

  private View termsOfUse;

  private View loginUser;

  private TextWatcher loginUserTextWatcher;

  @UiThread
  public AdminPasswordLoginFragment_ViewBinding(final AdminPasswordLoginFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string names the handler in the error message.
    view = Utils.findRequiredView(source, R.id.empty_user_button, "method 'onClick'");
    emptyUserButton = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run, and
    // that state is shared across debounced buttons. A quick double tap on login therefore submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'onClick'");
    clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_button, "method 'onClick'");
    secondaryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_account_agreement, "method 'onClick'");
    signAccountAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_use, "method 'onClick'");
    termsOfUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The account field is cast to TextView below, so it must be one.
    view = Utils.findRequiredView(source, R.id.account_input, "method 'onLoginUserTextAfterChanged'");
    loginUser = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the fragment's
    // handler declares. The other two callbacks stay empty.
    loginUserTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onLoginUserTextAfterChanged(s);
      }
    };
    ((TextView)view).addTextChangedListener(loginUserTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminPasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind throws instead of detaching listeners
    // twice.
    this.target = null;

    // Each listener is removed before its field is cleared, because the field is this class's only
    // handle to that view.
    emptyUserButton.setOnClickListener(null);
    emptyUserButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    clearButton.setOnClickListener(null);
    clearButton = null;
    secondaryButton.setOnClickListener(null);
    secondaryButton = null;
    signAccountAgreement.setOnClickListener(null);
    signAccountAgreement = null;
    termsOfUse.setOnClickListener(null);
    termsOfUse = null;
    ((TextView)loginUser).removeTextChangedListener(loginUserTextWatcher);
    // Cleared only after the removal above. Nulling it first would leave the watcher attached to
    // the account field.
    loginUserTextWatcher = null;
    loginUser = null;
  }
}
