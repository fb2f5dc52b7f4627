/*
 * Handles Luban image-compression callbacks for SettingShowQrCodeFragment: it shows the activity's
 * loading indicator on start and hides it on success or error.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.databinding.DialogSettingShowQrCodeBinding;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ShowQrCodeCompressCallback implements OnCompressListener {
  final SettingShowQrCodeFragment fragment;

  ShowQrCodeCompressCallback(SettingShowQrCodeFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onSuccess(File file) {
    this.fragment.activity.hideLoading();
    ImageLoader.loadImageFile(this.fragment.activity,file,((DialogSettingShowQrCodeBinding)this.fragment.binding).qrCodeImageView);
    this.fragment.listener.onFileSelected(file);
  }

  @Override
  public void onError(Throwable e) {
    this.fragment.activity.showToastMessage2("图片压缩失败，请重试");
    this.fragment.activity.hideLoading();
  }

  @Override
  public void onStart() {
    this.fragment.activity.showLoading();
  }
}
