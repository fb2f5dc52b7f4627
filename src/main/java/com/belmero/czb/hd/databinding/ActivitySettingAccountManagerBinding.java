/*
 * Holds final, non-null references to the account settings screen's views: four text views for
 * email, phone, qq and the wm link, and three plain View fields for the alipay, wechat and ylk
 * code views. The code views are typed View rather than TextView, so callers can only use View
 * methods on them without casting.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_setting_account_manager.xml that the code reads.
 */
public abstract class ActivitySettingAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final View alipayCodeView;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final View wechatCodeView;

  @NonNull
  public final TextView wmLinkTv;

  @NonNull
  public final View ylkCodeView;

  /**
   * Views are passed in field order, matching slots 1 to 7 of the subclass.
   */
  protected ActivitySettingAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View alipayCodeView,
      TextView emailTv,
      TextView phoneTv,
      TextView qqTv,
      View wechatCodeView,
      TextView wmLinkTv,
      View ylkCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayCodeView = alipayCodeView;
    this.emailTv = emailTv;
    this.phoneTv = phoneTv;
    this.qqTv = qqTv;
    this.wechatCodeView = wechatCodeView;
    this.wmLinkTv = wmLinkTv;
    this.ylkCodeView = ylkCodeView;
  }
}
