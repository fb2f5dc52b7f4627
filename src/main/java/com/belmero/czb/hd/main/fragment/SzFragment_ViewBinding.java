/*
 * Wires SzFragment's views for ButterKnife. Seven buttons forward clicks to onViewClicked through
 * DebouncingOnClickListener, and et_amount forwards afterTextChanged through a TextWatcher. The
 * constructor binds on the UI thread and keeps each view and the watcher in fields so that unbind
 * can detach them. unbind may run only once and throws if it is called again.
 */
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

public class SzFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which uses it to detect a second call.
   */
  private SzFragment target;

  private View tabSzPayView;

  private View tabSzIncomeView;

  private View szChooseDateView;

  private View currentSzTypeNameView;

  private View szRecordListView;

  private View szWriteNoteView;

  private View szDocNetView;

  private View amountView;

  private TextWatcher amountTextWatcher;

  @UiThread
  public SzFragment_ViewBinding(final SzFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so every listed id must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tab_sz_pay_btn, "method 'onViewClicked'");
    tabSzPayView = view;
    // Each button gets its own debouncing listener that forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sz_income_btn, "method 'onViewClicked'");
    tabSzIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_choose_date_button, "method 'onViewClicked'");
    szChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_sz_type_name_btn, "method 'onViewClicked'");
    currentSzTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_record_list_button, "method 'onViewClicked'");
    szRecordListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_write_note_button, "method 'onViewClicked'");
    szWriteNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_doc_net_button, "method 'onViewClicked'");
    szDocNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_amount, "method 'afterTextChanged'");
    amountView = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing.
    amountTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(amountTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and fields lets the views and the fragment be released.
    tabSzPayView.setOnClickListener(null);
    tabSzPayView = null;
    tabSzIncomeView.setOnClickListener(null);
    tabSzIncomeView = null;
    szChooseDateView.setOnClickListener(null);
    szChooseDateView = null;
    currentSzTypeNameView.setOnClickListener(null);
    currentSzTypeNameView = null;
    szRecordListView.setOnClickListener(null);
    szRecordListView = null;
    szWriteNoteView.setOnClickListener(null);
    szWriteNoteView = null;
    szDocNetView.setOnClickListener(null);
    szDocNetView = null;
    ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
    amountTextWatcher = null;
    amountView = null;
  }
}
