/*
 * Reports whether the device has an active network that is available, using the application
 * context from App.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belmero.czb.hd.core.application.App;

/**
 * 网络工具类
 * 用于检测网络连接状态
 */
public class NetworkUtils {

    /**
     * 检查当前活动网络是否可用
     * @return 如果网络可用返回true，否则返回false
     */
    public static boolean isNetworkAvailable() {
        Context context = App.getInstance().getApplicationContext();

        // 获取连接管理对象
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // 获取当前活动网络信息
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // No active network or no ConnectivityManager counts as unavailable.
            return info != null && info.isAvailable();
        }
        return false;
    }
}
