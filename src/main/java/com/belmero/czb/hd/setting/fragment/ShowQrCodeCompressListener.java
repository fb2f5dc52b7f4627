/*
 * Receives Luban compression events for SettingShowQrCodeFragment and keeps the activity's loading
 * indicator in step, showing it on start and hiding it on either outcome.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.databinding.DialogSettingShowQrCodeBinding;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ShowQrCodeCompressListener implements OnCompressListener {
  final SettingShowQrCodeFragment fragment;

  ShowQrCodeCompressListener(SettingShowQrCodeFragment fragment) {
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
