package com.belmero.czb.hd.core.base;

/**
 * Loading and toast hooks shared by activities, fragments and dialogs through UiCallback.
 */
public interface BaseCallback {

  /**
   * 显示加载中
   */
  void showLoading();

  /**
   * 隐藏加载
   */
  void hideLoading();

  /**
   * 显示提示消息
   *
   * @param message 提示消息
   */
  void showToastMessage(String message);

}
