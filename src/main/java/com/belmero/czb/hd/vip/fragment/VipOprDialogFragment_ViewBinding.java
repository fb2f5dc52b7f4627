package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires five views to onViewClicked and keeps each one so unbind can detach it.
 */
public class VipOprDialogFragment_ViewBinding implements Unbinder {
  private VipOprDialogFragment target;

  private View view2131297331;

  private View view2131296396;

  private View view2131296815;

  private View view2131296991;

  private View view2131296812;

  @UiThread
  public VipOprDialogFragment_ViewBinding(final VipOprDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent from the layout, so all five views must exist in
    // it.
    view = Utils.findRequiredView(source, R.id.tv_stock, "method 'onViewClicked'");
    view2131297331 = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // does not call onAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Raw ids here must match the raw ids listed in @OnClick on VipOprDialogFragment.
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onViewClicked'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onViewClicked'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delBtn, "method 'onViewClicked'");
    view2131296812 = view;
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
    // Unbinding is allowed once. A second call throws. Every listener is then cleared so the views
    // no longer reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
