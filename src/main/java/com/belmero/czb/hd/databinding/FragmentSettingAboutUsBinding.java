/*
 * Holds the about-us layout's six TextViews as public final fields set once by the constructor.
 * The subclass supplies them in parameter order, and because every parameter is a TextView,
 * swapping two of them still compiles but wires the wrong view.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_about_us.xml that the code reads.
 */
public abstract class FragmentSettingAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final TextView telephoneTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView wechatTv;

  protected FragmentSettingAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyNameTv,
      TextView emailTv,
      TextView qqTv,
      TextView telephoneTv,
      TextView versionTv,
      TextView wechatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameTv = companyNameTv;
    this.emailTv = emailTv;
    this.qqTv = qqTv;
    this.telephoneTv = telephoneTv;
    this.versionTv = versionTv;
    this.wechatTv = wechatTv;
  }
}
