package com.belmero.czb.hd.core.base;

/**
 * 代表带有UI显示的回调
 */

public interface UiCallback extends BaseCallback {

    /**
     * 业务错误
     *
     * @param data 服务器响应
     */
    void onBizError(ApiResponse data);

    /**
     * 业务返回成功
     *
     * @param data 服务器响应
     */
    void onBizSuccess(ApiResponse data);

    /**
     * 输出提示信息
     *
     * @param message 提示消息
     */
    void onMessage(String message);

    /**
     * 显示提示对话框
     *
     * @param message 提示消息
     */
    void showAlert(String message);

}
