/*
 * Connects the inflated SzTypeInfo dialog layout to its fragment. The save, cancel and delete
 * buttons each get their own debounced listener that calls onViewClicked. nameEdit gets a
 * TextWatcher whose afterTextChanged calls onNameTextChanged. unbind removes these hooks and nulls
 * every reference, so the views stop pointing at the fragment.
 */
package com.belmero.czb.hd.sz.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SzTypeInfoDialogFragment_ViewBinding implements Unbinder {
  private SzTypeInfoDialogFragment target;

  private View saveButton;

  private View cancelButton;

  private View deleteButton;

  /**
   * Kept so that unbind can remove this exact watcher instance from nameEdit.
   */
  private TextWatcher nameEditTextWatcher;

  private View nameEdit;

  @UiThread
  public SzTypeInfoDialogFragment_ViewBinding(final SzTypeInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onViewClicked'");
    saveButton = view;
    view.setOnClickListener(new SzTypeInfoSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButton = view;
    view.setOnClickListener(new SzTypeInfoCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onViewClicked'");
    deleteButton = view;
    view.setOnClickListener(new SzTypeInfoDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nameEdit, "method 'onNameTextChanged'");
    nameEdit = view;
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards to the fragment, matching the AFTER_TEXT_CHANGED callback
        // requested on onNameTextChanged.
        target.onNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    ((TextView) nameEdit).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEdit = null;
  }
}
