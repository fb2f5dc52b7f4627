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

  private View view2131296742;

  private View view2131296517;

  private View view2131297449;

  private TextWatcher view2131297449TextWatcher;

  @UiThread
  public EmployeeWeChatSelectedDialogFragment_ViewBinding(
      EmployeeWeChatSelectedDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.refresh_image_view, "method 'onClick'");
    view2131296742 = view;
    view.setOnClickListener(new FragmentRefreshImageViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onClick'");
    view2131296517 = view;
    view.setOnClickListener(new FragmentCloseImageViewClickListener(this, target));
    // One view carries two bindings, so unbind must remove both.
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
    view2131297449 = view;
    view.setOnFocusChangeListener(new SearchFocusChangeListener(this, target));
    // The watcher is kept in a field because removeTextChangedListener needs the same instance.
    view2131297449TextWatcher = new SearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131297449TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    // The focus listener and the stored text watcher are both detached before the view reference
    // is dropped.
    view2131297449.setOnFocusChangeListener(null);
    ((TextView) view2131297449).removeTextChangedListener(view2131297449TextWatcher);
    view2131297449TextWatcher = null;
    view2131297449 = null;
  }
}
