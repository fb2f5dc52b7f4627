/*
 * Connects sixteen views of the system settings layout to SettingSystemFragment and later
 * disconnects them. The constructor looks up each view by id, stores it in a field, and attaches a
 * debounced click listener. Fifteen of those listeners call target.onViewClicked(v) with the
 * tapped view; the base-settings view calls the no-argument onViewClick(). unbind reverses all of
 * this once. It clears the target, detaches every listener and drops every view reference; calling
 * it a second time throws.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder, so unbind() is the single teardown entry point for everything the
 * constructor attached.
 */
public class SettingSystemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to detect a repeat call, then nulls
   * it to mark the bindings as cleared.
   */
  private SettingSystemFragment target;

  /**
   * Each view field is kept only so unbind can detach that view's listener and release the
   * reference; nothing else in this class reads these fields.
   */
  private View baseSettingsView;

  private View sendMsgAfterSaleSwitchView;

  private View sendMsgAfterJsSwitchView;

  private View allowNegativeInventorySwitchView;

  private View allowFreePriceView;

  private View allowHyzcView;

  private View allowWebLoginSwitchView;

  private View mlfsView;

  private View voiceEnableSwitchView;

  private View negativePromptSwitchView;

  private View allowUnpackView;

  private View allowBasketView;

  private View allowPeelView;

  private View allowExtraView;

  private View allowPhView;

  private View allowDgView;

  @UiThread
  public SettingSystemFragment_ViewBinding(SettingSystemFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds findRequiredView's error message, naming the handler the missing
    // view was meant for; it is not used to call anything.
    view = Utils.findRequiredView(source, R.id.fl_base_settings, "method 'onViewClick'");
    baseSettingsView = view;
    // Inside these anonymous listeners, target refers to the constructor parameter, which shadows
    // the field. Nulling the field in unbind therefore does not stop them, which is why unbind
    // must detach each listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the one binding that calls onViewClick() with no argument; the other fifteen
        // pass the tapped view to onViewClicked.
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg_after_sale_switch, "method 'onViewClicked'");
    sendMsgAfterSaleSwitchView = view;
    // ButterKnife's debounce flag is shared by every DebouncingOnClickListener. A fast tap on a
    // different switch, landing before the previous tap's re-enable post runs, is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg_after_js_switch, "method 'onViewClicked'");
    sendMsgAfterJsSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_negative_inventory_switch, "method 'onViewClicked'");
    allowNegativeInventorySwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_free_price, "method 'onViewClicked'");
    allowFreePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_hyzc, "method 'onViewClicked'");
    allowHyzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_web_login_switch, "method 'onViewClicked'");
    allowWebLoginSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mlfs, "method 'onViewClicked'");
    mlfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_enable_switch, "method 'onViewClicked'");
    voiceEnableSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative_prompt_switch, "method 'onViewClicked'");
    negativePromptSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_unpack, "method 'onViewClicked'");
    allowUnpackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_basket, "method 'onViewClicked'");
    allowBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_peel, "method 'onViewClicked'");
    allowPeelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_extra, "method 'onViewClicked'");
    allowExtraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_ph, "method 'onViewClicked'");
    allowPhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. Adding a view means adding a field, a block like these, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_allow_dg, "method 'onViewClicked'");
    allowDgView = view;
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
    // A repeat unbind throws rather than quietly succeeding. This check relies on the constructor
    // having set target to a non-null value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped. Removing it is what stops the
    // captured fragment from receiving clicks after unbind, since the view itself may outlive this
    // object.
    baseSettingsView.setOnClickListener(null);
    baseSettingsView = null;
    sendMsgAfterSaleSwitchView.setOnClickListener(null);
    sendMsgAfterSaleSwitchView = null;
    sendMsgAfterJsSwitchView.setOnClickListener(null);
    sendMsgAfterJsSwitchView = null;
    allowNegativeInventorySwitchView.setOnClickListener(null);
    allowNegativeInventorySwitchView = null;
    allowFreePriceView.setOnClickListener(null);
    allowFreePriceView = null;
    allowHyzcView.setOnClickListener(null);
    allowHyzcView = null;
    allowWebLoginSwitchView.setOnClickListener(null);
    allowWebLoginSwitchView = null;
    mlfsView.setOnClickListener(null);
    mlfsView = null;
    voiceEnableSwitchView.setOnClickListener(null);
    voiceEnableSwitchView = null;
    negativePromptSwitchView.setOnClickListener(null);
    negativePromptSwitchView = null;
    allowUnpackView.setOnClickListener(null);
    allowUnpackView = null;
    allowBasketView.setOnClickListener(null);
    allowBasketView = null;
    allowPeelView.setOnClickListener(null);
    allowPeelView = null;
    allowExtraView.setOnClickListener(null);
    allowExtraView = null;
    allowPhView.setOnClickListener(null);
    allowPhView = null;
    allowDgView.setOnClickListener(null);
    allowDgView = null;
  }
}
