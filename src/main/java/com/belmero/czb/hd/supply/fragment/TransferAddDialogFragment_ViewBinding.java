/*
 * Connects the fragment's views when bound. close_img, cancel_btn and submit_btn each get their
 * own listener object built with this binding and the fragment. quantity_edit gets a watcher that
 * is kept in a field, because removing a TextWatcher requires the same instance that was added.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Attaches the three click handlers and the quantity_edit text watcher to the dialog views, and
 * detaches them again on unbind.
 */
public class TransferAddDialogFragment_ViewBinding implements Unbinder {
  private TransferAddDialogFragment target;

  private View closeImgView;

  private View cancelBtnView;

  private View submitBtnView;

  /**
   * The field is named nameEditView but holds quantity_edit, the view that carries the unit name.
   */
  private View nameEditView;

  private TextWatcher nameEditTextWatcher;

  @UiThread
  public TransferAddDialogFragment_ViewBinding(TransferAddDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeImgView = view;
    view.setOnClickListener(new TransferAddCloseImgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new TransferAddCancelBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new TransferAddSubmitBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.quantity_edit, "method 'onNameTextChanged'");
    nameEditView = view;
    nameEditTextWatcher = new TransferAddNameWatcher(this, target);
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // All listeners and the watcher are detached and the references set to null, so after unbind
    // the views no longer reach the fragment.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    ((TextView) nameEditView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditView = null;
  }
}
