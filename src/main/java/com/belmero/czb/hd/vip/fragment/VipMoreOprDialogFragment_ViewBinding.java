/*
 * Connects the record, delete and info views of VipMoreOprDialogFragment to its single
 * onViewClicked handler. It keeps each view so that unbind can remove the listener again.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipMoreOprDialogFragment_ViewBinding implements Unbinder {
  private VipMoreOprDialogFragment target;

  private View recordView;

  private View deleteView;

  private View infoView;

  @UiThread
  public VipMoreOprDialogFragment_ViewBinding(final VipMoreOprDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and names onViewClicked in the
    // message, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    recordView = view;
    // Taps that arrive before the previous one has been handled are dropped, so a double tap
    // doesn't reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    infoView = view;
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
    // Calling unbind twice throws. Each listener is removed before its view is nulled, so neither
    // the fragment nor the views stay referenced from here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recordView.setOnClickListener(null);
    recordView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
