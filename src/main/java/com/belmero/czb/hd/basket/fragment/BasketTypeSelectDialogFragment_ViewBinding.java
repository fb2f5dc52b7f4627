package com.belmero.czb.hd.basket.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires close, select-all and confirm to onViewClicked, and the search field to both the focus and
 * the text callbacks.
 */
public class BasketTypeSelectDialogFragment_ViewBinding implements Unbinder {
  private BasketTypeSelectDialogFragment target;

  private View view2131296517;

  private View view2131297282;

  private View view2131297356;

  private View view2131297449;

  /**
   * Held so unbind removes the same watcher it added.
   */
  private TextWatcher view2131297449TextWatcher;

  @UiThread
  public BasketTypeSelectDialogFragment_ViewBinding(BasketTypeSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeDialogImageButton, "method 'onViewClicked'");
    view2131296517 = view;
    view.setOnClickListener(new BasketTypeSelectCloseDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.selectAllButton, "method 'onViewClicked'");
    view2131297282 = view;
    view.setOnClickListener(new BasketTypeSelectSelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
    view2131297356 = view;
    view.setOnClickListener(new BasketTypeSelectConfirmClickListener(this, target));
    // One lookup serves two handlers, and unbind removes both.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    view2131297449 = view;
    view.setOnFocusChangeListener(new BasketTypeSelectFocusListener(this, target));
    view2131297449TextWatcher = new BasketTypeSelectTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131297449TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    // The focus listener and text watcher are both detached before the view reference is dropped,
    // so the field no longer calls into the fragment.
    view2131297449.setOnFocusChangeListener(null);
    ((TextView) view2131297449).removeTextChangedListener(view2131297449TextWatcher);
    view2131297449TextWatcher = null;
    view2131297449 = null;
  }
}
