package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the record, delete and info views to onViewClicked and keeps the views so unbind can
 * detach them.
 */
public class VipMoreOprDialogFragment_ViewBinding implements Unbinder {
  private VipMoreOprDialogFragment target;

  private View view2131297618;

  private View view2131297212;

  private View view2131297213;

  @UiThread
  public VipMoreOprDialogFragment_ViewBinding(final VipMoreOprDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so the layout must contain all
    // three views.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view2131297618 = view;
    // The debouncing listener ignores a click that comes right after another, so one tap yields
    // one onAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
  }
}
