/*
 * Connects the four clickable views of the about-us layout to the fragment, giving each its own
 * debounced listener that ends in onViewClicked, and keeps the views so unbind can detach them.
 * The constructor looks up every view with findRequiredView, which throws if an id is absent from
 * the inflated layout. unbind clears the listeners and references and may be called only once.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingAboutUsFragment_ViewBinding implements Unbinder {
  private SettingAboutUsFragment target;

  private View upgradeItemView;

  private View userAgreementView;

  private View privacyView;

  private View kfWechatView;

  @UiThread
  public SettingAboutUsFragment_ViewBinding(final SettingAboutUsFragment target, View source) {
    this.target = target;

    View view;
    // The text names the binding that needs the view, for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_version, "method 'onViewClicked'");
    upgradeItemView = view;
    view.setOnClickListener(new AboutUsVersionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new AboutUsUserAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new AboutUsPrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_kf_wechat, "method 'onViewClicked'");
    kfWechatView = view;
    view.setOnClickListener(new AboutUsKfClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the views' references to the listeners, and through them to
    // the fragment.
    upgradeItemView.setOnClickListener(null);
    upgradeItemView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    kfWechatView.setOnClickListener(null);
    kfWechatView = null;
  }
}
