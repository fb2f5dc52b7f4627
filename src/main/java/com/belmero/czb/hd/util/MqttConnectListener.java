package com.belmero.czb.hd.util;

import com.orhanobut.logger.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * MQTT连接监听器
 * 处理MQTT连接成功和失败的事件
 */
class MqttConnectListener implements IMqttActionListener {

    final MqttManager manager;

    /**
     * 构造函数
     * @param manager MQTT管理器实例
     */
    MqttConnectListener(MqttManager manager) {
        this.manager = manager;
    }

    /**
     * 连接失败回调
     * 当MQTT连接失败时触发
     * @param asyncActionToken 异步操作令牌
     * @param throwable 失败异常
     */
    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable throwable) {
        // 记录连接失败日志
        Logger.e("MQTT连接失败 ");
    }

    /**
     * 连接成功回调
     * 当MQTT连接成功时触发
     * @param asyncActionToken 异步操作令牌
     */
    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // 记录连接成功日志
        Logger.d("MQTT连接成功 ");
        // 连接成功后订阅主题
        manager.subscribeTopic();
    }
}
