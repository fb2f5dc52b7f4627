/*
 * Connects the seven clickable views of SettingTenantManagerActivity (close, tenant name, phone,
 * industry, address, tenant icon and receipt remark) to its single onViewClicked, which switches
 * on the view id. Each view gets its own debouncing click listener, and unbind removes every
 * listener and drops the view references.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingTenantManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws IllegalStateException.
   */
  private SettingTenantManagerActivity target;

  private View closeView;

  private View tenantNameView;

  private View phoneView;

  private View industryView;

  private View addressView;

  private View tenantIconView;

  private View receiptRemarkView;

  @UiThread
  public SettingTenantManagerActivity_ViewBinding(final SettingTenantManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // All seven lookups run in the constructor, and findRequiredView throws if an id is missing,
    // so a layout without one of these ids fails before the later listeners are set. Each view is
    // kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap on a row opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_name, "method 'onViewClicked'");
    tenantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry, "method 'onViewClicked'");
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_icon, "method 'onViewClicked'");
    tenantIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_remark, "method 'onViewClicked'");
    receiptRemarkView = view;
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
    // Clears target first so the bindings count as released, then removes the listeners of all
    // seven views in the order they were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    tenantNameView.setOnClickListener(null);
    tenantNameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    tenantIconView.setOnClickListener(null);
    tenantIconView = null;
    receiptRemarkView.setOnClickListener(null);
    receiptRemarkView = null;
  }
}
