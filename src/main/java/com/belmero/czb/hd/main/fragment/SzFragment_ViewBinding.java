package com.belmero.czb.hd.main.fragment;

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
 * Sends clicks on seven views to onViewClicked and edits of et_amount to afterTextChanged. unbind
 * removes both.
 */
public class SzFragment_ViewBinding implements Unbinder {
  private SzFragment target;

  private View view2131297457;

  private View view2131297450;

  private View view2131297453;

  private View view2131297022;

  private View view2131297227;

  private View view2131296524;

  private View view2131297377;

  private View view2131296971;

  private TextWatcher view2131296971TextWatcher;

  @UiThread
  public SzFragment_ViewBinding(final SzFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from source. The string names the target method for that error.
    view = Utils.findRequiredView(source, R.id.tab_sz_pay_btn, "method 'onViewClicked'");
    view2131297457 = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread.
    // onViewClicked then applies FastClickAspect as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sz_income_btn, "method 'onViewClicked'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_choose_date_button, "method 'onViewClicked'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_sz_type_name_btn, "method 'onViewClicked'");
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_record_list_button, "method 'onViewClicked'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_write_note_button, "method 'onViewClicked'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_doc_net_button, "method 'onViewClicked'");
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_amount, "method 'afterTextChanged'");
    view2131296971 = view;
    // Only the after-change callback forwards; the other two do nothing.
    view2131296971TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296971TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    ((TextView) view2131296971).removeTextChangedListener(view2131296971TextWatcher);
    view2131296971TextWatcher = null;
    view2131296971 = null;
  }
}
