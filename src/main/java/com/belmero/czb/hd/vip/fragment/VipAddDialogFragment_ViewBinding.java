/*
 * Connects VipAddDialogFragment's annotated handlers to its layout views, in the form of a
 * ButterKnife Unbinder. The constructor finds the cancel, back and confirm buttons and sends their
 * clicks to onViewClicked. It also adds TextWatchers to the name and credit fields; only their
 * afterTextChanged forwards to the fragment. Each view and watcher is kept in a field so that
 * unbind can remove exactly what was added, and then clear the references.
 */
package com.belmero.czb.hd.vip.fragment;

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

public class VipAddDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null shows that the bindings are already gone.
   */
  private VipAddDialogFragment target;

  private View cancelButtonView;

  private View backBtnView;

  private View confirmBtnView;

  /**
   * Kept so that the same watcher instance can be removed later; removeTextChangedListener needs
   * the object that was added.
   */
  private TextWatcher addressEditWatcher;

  private View addressEditView;

  private TextWatcher extraEditWatcher;

  private View extraEditView;

  @UiThread
  public VipAddDialogFragment_ViewBinding(final VipAddDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the handler, which ButterKnife uses in its error when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButtonView = view;
    // Debouncing drops clicks that come too quickly after one another, so a double tap on confirm
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the after-change callback is forwarded, matching AFTER_TEXT_CHANGED on the fragment's
    // method; the other two callbacks do nothing.
    view = Utils.findRequiredView(source, R.id.addressEdit, "method 'onVipNameTextChanged'");
    addressEditView = view;
    addressEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onVipNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(addressEditWatcher);
    view = Utils.findRequiredView(source, R.id.extraEdit, "method 'onVipCreditTopTextChanged'");
    extraEditView = view;
    extraEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onVipCreditTopTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(extraEditWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its reference is cleared, so the views no longer point back
    // at the fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    ((TextView) addressEditView).removeTextChangedListener(addressEditWatcher);
    addressEditWatcher = null;
    addressEditView = null;
    ((TextView) extraEditView).removeTextChangedListener(extraEditWatcher);
    extraEditWatcher = null;
    extraEditView = null;
  }
}
