package com.belmero.czb.hd.dg.fragment;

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

/**
 * Routes the type, confirm and cancel clicks to onViewClicked, and routes the price field's text
 * changes to onNameTextChanged.
 */
public class DgTcSettingDialogFragment_ViewBinding implements Unbinder {
  private DgTcSettingDialogFragment target;

  private View view2131296577;

  private View view2131296597;

  private View view2131296582;

  private View view2131297560;

  private TextWatcher view2131297560TextWatcher;

  @UiThread
  public DgTcSettingDialogFragment_ViewBinding(final DgTcSettingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_type_rl, "method 'onViewClicked'");
    view2131296577 = view;
    // Debouncing drops quick repeat taps, so a double tap on confirm does not run savePrice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share one handler. The clicked view is passed so the handler can
        // branch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_edit, "method 'onNameTextChanged'");
    view2131297560 = view;
    view2131297560TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131297560TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    ((TextView) view2131297560).removeTextChangedListener(view2131297560TextWatcher);
    view2131297560TextWatcher = null;
    view2131297560 = null;
  }
}
