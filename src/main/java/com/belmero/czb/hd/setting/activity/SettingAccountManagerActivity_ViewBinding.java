/*
 * Wires up the account screen's ten clickable views. The constructor finds each required view by
 * id in source, keeps it in a field and attaches a debouncing listener that forwards to the
 * target's onViewClicked. unbind reverses this: it clears the target, removes every listener and
 * drops every view reference. unbind may run only once, since a second call throws. If an id is
 * missing, findRequiredView fails with an error that mentions the onViewClicked description.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingAccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  private SettingAccountManagerActivity target;

  /**
   * Each view field is kept so that unbind can detach that view's listener later.
   */
  private View backView;

  private View changePwdView;

  private View changePhoneView;

  private View changeEmailView;

  private View qqView;

  private View alipayView;

  private View wechatView;

  private View ylkView;

  private View wmLinkView;

  private View deleteView;

  @UiThread
  public SettingAccountManagerActivity_ViewBinding(final SettingAccountManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the view with this id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.akasm_iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new AccountBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_change_pwd, "method 'onViewClicked'");
    changePwdView = view;
    view.setOnClickListener(new AccountChangePwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_change_phone, "method 'onViewClicked'");
    changePhoneView = view;
    view.setOnClickListener(new AccountChangePhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_change_email, "method 'onViewClicked'");
    changeEmailView = view;
    view.setOnClickListener(new AccountChangeEmailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new AccountQqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_alipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new AccountAlipayQrClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new AccountWechatQrClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_ylk, "method 'onViewClicked'");
    ylkView = view;
    view.setOnClickListener(new AccountYlkQrClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_wm_link_container, "method 'onViewClicked'");
    wmLinkView = view;
    view.setOnClickListener(new AccountWmLinkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.akasm_btn_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new AccountDeleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeat call throws here, before it could dereference the view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Once the listeners are removed, clicks no longer reach the activity, and the listeners no
    // longer hold it through the views.
    backView.setOnClickListener(null);
    backView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    ylkView.setOnClickListener(null);
    ylkView = null;
    wmLinkView.setOnClickListener(null);
    wmLinkView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
